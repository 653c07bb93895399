/*
 * Shows a product's coupons in two tabs, usable and unusable, and lets the user pick a usable one.
 * loadNext fetches both lists in one request using the product id, count and specs id from the
 * arguments. It caches the page in mCouponsPageBean, writes the counts into the tab titles and
 * fills the adapter for the current couponsType. selectCouponsByType switches tabs from that cache
 * without a new request, so it only refills the list after loadNext has succeeded once. A tapped
 * usable coupon is posted on the default EventBus with its row index and the preselected index,
 * then marked selected in the adapter.
 */
package com.garlanix.tg.parent.ui.coupons.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.material.tabs.TabLayout
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseBindingLoadMoretFragment
import com.garlanix.tg.parent.common.utils.FragmentArgs
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.databinding.FragmentGoodsCouponsListBinding
import com.garlanix.tg.parent.network.ErrorFactory
import com.garlanix.tg.parent.ui.coupons.adapter.SelectCouponsItemAdapter
import com.garlanix.tg.parent.ui.coupons.model.Coupons
import com.garlanix.tg.parent.ui.coupons.model.CouponsPageBean
import com.garlanix.tg.parent.ui.coupons.viewmodel.CouponsVM
import com.garlanix.tg.parent.ui.home.fragment.ITabFragment
import com.garlanix.tg.parent.ui.home.fragment.TabFragmentHelper
import com.garlanix.tg.parent.utils.EventBusUtils
import org.greenrobot.eventbus.EventBus

class GoodsCouponsListFragment : BaseBindingLoadMoretFragment<CouponsVM, FragmentGoodsCouponsListBinding>(),
    ITabFragment {
    var recyclerView: RecyclerView? = null

    var productId: String? = null
    var productCount: String? = null
    var specsItemComposeDetailId: String? = null

    var couponsType: Int? = 0 //0可用 1不可用
    var selectPosition: Int? = couponsType //是否是选择优惠券的操作，用于刷新查询优惠券后进行选中刷新
    /**
     * Stays -1 until loadNext finds the coupon matching userCouponId; its value is then copied
     * onto every coupon the user taps.
     */
    var defalutSelectPosition: Int? = -1
    /**
     * Id of the coupon chosen earlier; loadNext uses it to find and preselect that coupon in the
     * usable list.
     */
    var userCouponId: String? = null

    override fun getLayoutId() = R.layout.fragment_goods_coupons_list

    override fun initEventAndData() {
        super.initEventAndData()
        val args = FragmentArgs.get(this)
        if (args.containsKey("productCount")) {
            // Each argument is read only when its key exists, so an absent key leaves the field
            // null and the request is sent without that value.
            productCount = args.getString("productCount")!!
        }
        if (args.containsKey("productId")) {
            productId = args.getString("productId")!!
        }
        if (args.containsKey("specsItemComposeDetailId")) {
            specsItemComposeDetailId = args.getString("specsItemComposeDetailId")!!
        }
        //获取定位位置，如果是当前选中的优惠券，显示选中
        this.selectPosition = args.getInt("selectPosition", -1)
        // May be null when the caller passes no id; loadNext then skips preselection.
        userCouponId = args.getString("userCouponId")


        initView()
        // couponsType already starts at 0, so this call returns without changing anything; the
        // first list comes from loadNext.
        selectCouponsByType(0)

        // The bold font is set here because the selectCouponsByType(0) call above returns early
        // and does not style the usable tab.
        var typeface = Typeface.createFromAsset(resources.assets,"fonts/morebold.ttf")
        bindingView.usableCoupons.setTypeface(typeface, Typeface.BOLD)

        bindingView.usableCoupons.setOnClickListener {

            mAdapter.selectUsableCoupons = true

            selectCouponsByType(0)
        }

        bindingView.unusableCoupons.setOnClickListener {

            mAdapter.selectUsableCoupons = false

            selectCouponsByType(1)
        }



        recyclerView?.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view : View?, position : Int) {
                val coupon = mAdapter.getItem(position)
                when (view?.id){
                    R.id.ll_item_content -> {//选中优惠券
                        // Only the usable tab allows selection; taps on rows in the unusable tab
                        // are ignored.
                        if(couponsType == 0) {
                            coupon?.selectPosition = position
                            coupon?.defalutSelectPosition = defalutSelectPosition
                            // Listeners receive the coupon with both its own row index and the
                            // index that was preselected when the list loaded.
                            EventBus.getDefault().post(coupon)
                            mAdapter.setSelected(position, mAdapter.getItem(position))
                        }
                    }
                    R.id.iv_instructions -> {//详细说明
                        // The instructions icon only redraws that row through the adapter; the
                        // selection is not changed.
                        mAdapter.refreshByPosition(position,coupon)
                    }

                }
            }
        })

    }

    private fun initView() {
        recyclerView = requireView().findViewById(R.id.recyclerView)
        recyclerView?.layoutManager  = layoutManager
        recyclerView?.adapter = getAdapter()
    }

    val mAdapter: SelectCouponsItemAdapter by lazy {
        SelectCouponsItemAdapter()
    }

    override fun isCanLoadX(): Boolean {
        // Loading is allowed only while mHasLoadOnceX is false.
        return !mHasLoadOnceX
    }


    override fun getAdapter() = mAdapter

    var mCouponsPageBean: CouponsPageBean? = null
    /**
     * mCurrentPage is not used: one request returns both full lists, and tab switches reuse that
     * response.
     */
    override fun loadNext(mCurrentPage: Int) {
        viewModel.getProductCouponList(productId, productCount, specsItemComposeDetailId).observe(this)
        {
            if (it.isSuccess)
            {
                mCouponsPageBean = it.result
                // The counts come from the response, so both titles stay correct whichever tab is
                // open.
                bindingView.usableCoupons.text = "可用优惠券(${mCouponsPageBean?.usefulCount})"
                bindingView.unusableCoupons.text = "不可用优惠券(${mCouponsPageBean?.unUsefulCount})"
                if (mAdapter.data.size > 0) {
                    // The adapter's backing list is cleared in place, so rows from an earlier load
                    // are not kept.
                    mAdapter.data.clear()
                }
                val listData = ArrayList<Coupons>()
                if (couponsType==0)
                {
                    mAdapter.selectUsableCoupons = true
                    if (mCouponsPageBean?.list != null) {
                        listData.addAll(mCouponsPageBean!!.list!!)
                    }
                    // Preselection needs a non-negative selectPosition from the arguments and a
                    // non-empty userCouponId. For example, with userCouponId "b" and list ids [a,
                    // b, c], the loop sets selectPosition and defalutSelectPosition to 1 and marks
                    // row 1.
                    if (selectPosition!! >= 0  && !(StringUtils.isEmpty(userCouponId)) && listData.size > 0) {

                        //通过userCouponId对比当前列表中的id,如果相同则调用setSelected并且刷新
                        for (i in 0 until listData.size) {
                            if (listData.get(i).id == userCouponId) {
                                selectPosition = i
                                defalutSelectPosition=i
                                mAdapter.setSelected(i, listData.get(i))
                                break
                            }
                        }
                    }
                }
                else {
                    if (mCouponsPageBean?.unUsefulList != null) {
                        listData.addAll(mCouponsPageBean!!.unUsefulList!!)
                    }
                }

                // The error is passed on even on success, so the base class receives whatever it.e
                // holds.
                val loadError = ErrorFactory.loadErrorFrom(it.e)
                onLoadingSucceed(true, listData, loadError)
            }
            else {
                // On failure the list is null, and the error is built from the response's
                // exception.
                onLoadingSucceed(false, null, ErrorFactory.loadErrorFrom(it.e))
            }
        }
    }

    companion object {

        fun newInstance(param1: Bundle): Fragment {
            val fragment = GoodsCouponsListFragment()
            fragment.arguments = param1
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregister(this)
    }

    override fun onRefresh() {
        super.onRefresh()
    }

    fun selectCouponsByType(type: Int) {
        // Asking for the tab already shown does nothing: colours, fonts and the list stay as they
        // are.
        if (couponsType!=type)
        {
            couponsType = type
            // Resets paging for the newly chosen tab.
            currentPage = 1

            //刷新界面标题显示
            if (type == 0)
            {
                bindingView.usableCoupons.setTextColor(resources.getColor(R.color.color_0064F4))
                var typeface = Typeface.createFromAsset(resources.assets,"fonts/morebold.ttf")
                bindingView.usableCoupons.setTypeface(typeface, Typeface.BOLD)

                bindingView.unusableCoupons.setTextColor(resources.getColor(R.color.color_08162b))
                var unusabletypeface = Typeface.createFromAsset(resources.assets,"fonts/morebold.ttf")
                bindingView.unusableCoupons.setTypeface(unusabletypeface, Typeface.NORMAL)
            }
            else
            {
                bindingView.unusableCoupons.setTextColor(resources.getColor(R.color.color_0064F4))
                var typeface = Typeface.createFromAsset(resources.assets,"fonts/morebold.ttf")
                bindingView.unusableCoupons.setTypeface(typeface, Typeface.BOLD)

                bindingView.usableCoupons.setTextColor(resources.getColor(R.color.color_08162b))
                var unusabletypeface = Typeface.createFromAsset(resources.assets,"fonts/morebold.ttf")
                bindingView.usableCoupons.setTypeface(unusabletypeface, Typeface.NORMAL)

            }

            // Without a cached response only the tab styling changes; the list is refilled on the
            // next successful loadNext.
            if (mCouponsPageBean != null) {

                if (mAdapter.data.size > 0) {
                    mAdapter.data.clear()
                    // Footer views are removed only when the old list had rows.
                    mAdapter.removeAllFooterView()
                }

                val listData = ArrayList<Coupons>()
                if (couponsType==0)
                {
                    if (mCouponsPageBean?.list != null) {
                        listData.addAll(mCouponsPageBean!!.list!!)
                    }

                    // Uses the cached selectPosition as an index only when it is below
                    // listData.size.
                    if (selectPosition!! >= 0 && selectPosition!! < listData.size) {

                        // For example, with selectPosition 2 and five usable coupons, switching
                        // back to the usable tab marks row 2 again.
                        mAdapter.setSelected(selectPosition!!, listData.get(selectPosition!!))
                    }

                }
                else
                {
                    if (mCouponsPageBean?.unUsefulList != null) {
                        listData.addAll(mCouponsPageBean!!.unUsefulList!!)
                    }
                    // The unusable list is made non-selectable in the adapter.
                    mAdapter.setCanSelect(false)
                }


                mAdapter.notifyDataSetChanged()
                // No request was made, so the error is built from null.
                val loadError = ErrorFactory.loadErrorFrom(null)
                onLoadingSucceed(true, listData, loadError)
            }
        }

    }

    override fun getFragment() = this
    /**
     * Fixed tab key that TabFragmentHelper can use for this fragment.
     */
    override fun getTab() = "GoodsCouponsListFragment"


    override fun onTabSelect(tab: TabLayout.Tab) {
        TabFragmentHelper.selectTab(this, tab)
    }

    override fun handleLogin() {
        TabFragmentHelper.openLoginActivity(this)
    }

    override fun isLogin(): Boolean {
        return TabFragmentHelper.checkLogin(this)
    }

}
