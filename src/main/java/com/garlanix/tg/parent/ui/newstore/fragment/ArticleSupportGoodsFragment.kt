/*
 * Shows the goods attached to one article and routes taps on them either to in-app dialogs or to
 * an external Taobao link. initEventAndData reads the article id and type from the arguments,
 * calls load(), and then registers with EventBus. load() observes the view model's goods list and
 * builds a fresh adapter each time, wiring row clicks to a details dialog and buy-button clicks to
 * a specification or order dialog. A GoodsInfoBean event closes any open dialog, and a
 * RefreshByTypeBean of type 1 calls load() again.
 */
package com.garlanix.tg.parent.ui.newstore.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseBindingFragment
import com.garlanix.tg.parent.common.utils.BuryingPointUtils
import com.garlanix.tg.parent.common.utils.FragmentArgs
import com.garlanix.tg.parent.databinding.FragmentArticleGoodsBinding
import com.garlanix.tg.parent.ui.home.adapter.ArticleListAdapter
import com.garlanix.tg.parent.ui.home.bean.RefreshByTypeBean
import com.garlanix.tg.parent.ui.home.fragment.ITabFragment
import com.garlanix.tg.parent.ui.home.fragment.TabFragmentHelper
import com.garlanix.tg.parent.ui.newstore.bean.GoodsBean
import com.garlanix.tg.parent.ui.newstore.viewmodel.ArticleGoodsVM
import com.garlanix.tg.parent.utils.EventBusUtils
import com.garlanix.tg.parent.utils.TaobaoUtils
import com.garlanix.tg.parent.utils.dialog.ConfirmOrderDialog
import com.garlanix.tg.parent.utils.dialog.GoodsDetailsDialog
import com.garlanix.tg.parent.utils.dialog.GoodsInfoBean
import com.garlanix.tg.parent.utils.dialog.GoodsSpecificationDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  Description:文章支持商品
 */
class ArticleSupportGoodsFragment :
    BaseBindingFragment<ArticleGoodsVM, FragmentArticleGoodsBinding>(), ITabFragment {
    /**
     * Defaults to empty, so both load() and the tracking map use "" when the argument is absent.
     */
    private var articleId = ""//文章id
    private var articletype = ""//文章类型

    companion object {
        fun newInstance(param1: Bundle): Fragment {
            val fragment = ArticleSupportGoodsFragment()
            fragment.arguments = param1
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_article_goods;
    }

    /**
     * Each dialog field keeps only the latest instance, so that one can be dismissed before a new
     * one is shown, and so that a GoodsInfoBean event can close it.
     */
    private var dialog: GoodsSpecificationDialog? = null
    var mGoodsDetailsDialog: GoodsDetailsDialog? = null
    private var confirmOrderDialog: ConfirmOrderDialog? = null//确认订单弹窗
    override fun getTab(): String = "ArticleSupportGoodsFragment"

    //代表这个
    override fun getFragment(): Fragment = this

    //登录跳转
    override fun handleLogin() {
        TabFragmentHelper.openLoginActivity(this)
    }

    //代表有没有登录
    override fun isLogin(): Boolean {
        return TabFragmentHelper.checkLogin(this)
    }

    //选择跳转tab方法
    override fun onTabSelect(tab: TabLayout.Tab) {
        TabFragmentHelper.selectTab(this, tab)
    }

    //商品相关埋点
    fun buryingPoint(item: GoodsBean?, behaviorType: Int?) {
        // Fixed values go in as 1, alongside the page's article id and type; contentId and
        // placingProductsId are null when item is null.
        val mMap = HashMap<String, Any?>()
        mMap["behaviorType"] = behaviorType//行为类型
        mMap["contentId"] = item?.id//内容id
        mMap["type"] = 1//下发类型
        mMap["sourceDataId"] = articleId//来源文章id
        mMap["postType"] = 1
        mMap["placingProductsId"] = item?.productId//投放商品ID
        mMap["articleType"] = articletype//文章类型
        BuryingPointUtils.postBuryingPoint(activity, mMap as HashMap<String, Any>)
    }

    /*
 * 取消商品弹窗
 * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(scanEvent: GoodsInfoBean?) {
        // Dismisses all three dialogs with allowing-state-loss, so this does not fail if the
        // fragment state has already been saved.
        requireActivity().runOnUiThread {
            dialog?.dismissAllowingStateLoss()
            confirmOrderDialog?.dismissAllowingStateLoss()
            mGoodsDetailsDialog?.dismissAllowingStateLoss()
        }
    }

    override fun initEventAndData() {
        val args = FragmentArgs.getArgs(this)
        if (args.containsKey("articleId")) {
            // If the key is present, its value must be a non-null string, because !! throws
            // otherwise.
            articleId = args.getString("articleId")!!
        }
        if (args.containsKey("discoveryContentType")) {
            articletype = args.getString("discoveryContentType")!!
        }
        // The data is loaded before registration, so a refresh event cannot reach load() before
        // the initial load has started.
        load()
        EventBusUtils.register(this)
    }

    override fun load() {
        //加载文章商品数据
        viewModel.getDatas(articleId).observe(this) {
            // For example, a total of 5 displays as "5件同款商品".
            bindingView.tvAllGoodsNumber.text = "${it.total}件同款商品"
            //创建通用列表
            val mAdapter = ArticleListAdapter(requireContext())
            mAdapter.setItems(it.list)
            bindingView.recyclerView.adapter = mAdapter
            //设置item监听
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val findItem = mAdapter.getItem(position)
                // Behavior type 14 is recorded for every row tap, before any branching.
                buryingPoint(findItem, 14)
                // Only platformType 1 stays in the app. Every other value, including a null item,
                // goes to the Taobao branch.
                if (findItem?.platformType == 1) {//走自己详情的
                    mGoodsDetailsDialog?.dismissAllowingStateLoss()
                    // The Intent only carries extras. Its bundle is what the dialog receives.
                    val requireActivity = Intent()
                    requireActivity.putExtra("shopId", findItem.productId.toString())//商品id
                    requireActivity.putExtra("discoveryBuyType", "2")
                    requireActivity.putExtra("discoveryContentType", "3")
                    mGoodsDetailsDialog = GoodsDetailsDialog(requireActivity.extras)
                    mGoodsDetailsDialog?.show(childFragmentManager, "")
                } else {
                    // The coupon URL is preferred when it is neither null nor empty. Otherwise
                    // itemUrl is used, and it must then be non-null.
                    if (findItem?.couponClickUrl != null && findItem?.couponClickUrl != "") {//券后价
                        TaobaoUtils.openTaobaoUrl(requireActivity(), findItem?.couponClickUrl!!)
                    } else {
                        TaobaoUtils.openTaobaoUrl(requireActivity(), findItem?.itemUrl!!)
                    }
                }
            }
            // Child clicks are matched by view id, and only the purchase button is handled.
            mAdapter.setOnItemChildClickListener { adapter, view, i ->
                val findItem = mAdapter.getItem(i)
                when (view.id) {
                    R.id.mTvGoPurchase -> {
                        if (findItem?.platformType == 1) {//走自己详情的
                            // Full product data is fetched first, because whether the product has
                            // specs decides which dialog opens.
                            viewModel.getGoodsDates(findItem.productId.toString())
                                .observe(this) { data ->
                                    val requireActivity = Intent()//规格参数弹窗
                                    requireActivity.putExtra(
                                        "shopId",
                                        findItem?.productId.toString()
                                    )//商品id
                                    // CheckVip is always false from this page.
                                    requireActivity.putExtra("CheckVip", false)
                                    requireActivity.putExtra(
                                        "goodsName",
                                        data.name
                                    )//商品名字
                                    // When specsFlag is 1, the whole product is serialized to JSON
                                    // so that the specification dialog can offer choices. Any
                                    // other value opens the order confirmation directly with the
                                    // basic extras.
                                    if (data.specsFlag == 1) {//多规格
                                        requireActivity.putExtra("data", Gson().toJson(data))
                                        requireActivity.putExtra("type", "2")
                                        // Any earlier specification dialog is closed first, so two
                                        // of them do not stack.
                                        dialog?.dismissAllowingStateLoss()
                                        dialog = GoodsSpecificationDialog(requireActivity.extras)
                                        dialog?.show(childFragmentManager, "")
                                    } else {//直接下单
                                        confirmOrderDialog?.dismissAllowingStateLoss()
                                        confirmOrderDialog =
                                            ConfirmOrderDialog(requireActivity.extras)
                                        confirmOrderDialog?.show(childFragmentManager, "")
                                    }
                                }
                        } else {
                            // This uses the same URL choice as a row tap: the coupon URL when it
                            // is non-empty, otherwise itemUrl.
                            if (findItem?.couponClickUrl != null && findItem?.couponClickUrl != "") {//券后价
                                TaobaoUtils.openTaobaoUrl(
                                    requireActivity(),
                                    findItem?.couponClickUrl!!
                                )
                            } else {
                                TaobaoUtils.openTaobaoUrl(requireActivity(), findItem?.itemUrl!!)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration waits until onDestroy, which matches the registration in
        // initEventAndData.
        EventBusUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(refreshBean: RefreshByTypeBean?) {
        // Only type 1 triggers a reload. Any other type, or a null event, is ignored.
        if (refreshBean?.type == 1)
            load()
    }
}
