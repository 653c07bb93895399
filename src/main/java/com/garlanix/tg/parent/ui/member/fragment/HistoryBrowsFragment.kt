/*
 * Shows the user's browsing history as a paged, two-column staggered list, with a manage mode for
 * selecting and deleting entries and taps that open the matching detail screen. loadNext asks
 * MineVM for one page and hands the result to onLoadingSucceed, and the header date text follows
 * the first item of the loaded page or the first visible item while scrolling. Selection state
 * lives in both the fragment (isManage, isSelectAll) and the adapter (isManager, isSelectAll,
 * selectList), and each handler updates both sides before calling notifyDataSetChanged. EventBus
 * registration is made in initEventAndData and undone in onDestroyView, and while registered the
 * fragment keeps the last non-null AddressBean it receives.
 */
package com.garlanix.tg.parent.ui.member.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseBindingLoadMoretFragment
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.utils.TimeUtils
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.FragmentHistoryBrowsBinding
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.network.ErrorFactory
import com.garlanix.tg.parent.ui.home.adapter.ArticleAdapter
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.member.viewmodel.MineVM
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import com.garlanix.tg.parent.utils.EventBusUtils
import com.garlanix.tg.parent.utils.SpanUtils
import com.garlanix.tg.parent.utils.TaobaoUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 历史浏览
 */
class HistoryBrowsFragment : BaseBindingLoadMoretFragment<MineVM, FragmentHistoryBrowsBinding>() {

    var mOrderId: Int? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_history_brows
    }

    /**
     * Loading is allowed only while the inherited mHasLoadOnceX flag is false; once it is set,
     * this returns false.
     */
    override fun isCanLoadX(): Boolean {
        if (mHasLoadOnceX) {
            return false
        }
        return true
    }

    /**
     * super runs first, then EventBus registration, then initView, which attaches the layout
     * manager and adapter before the click listeners below can use mAdapter's data.
     */
    override fun initEventAndData() {
        super.initEventAndData()
        EventBusUtils.register(this)
        initView()
        bindingView.deleteText.setOnClickListener {
            // With everything selected, one deleteAllHistoryBrowse call is made instead of sending
            // ids, and on success the date header is hidden because no entries remain.
            if (isSelectAll) {
                viewModel.deleteAllHistoryBrowse().observe(this) {
                    if (it.isSuccess) {
                        bindingView.browsDataText.isVisible = false
                        deleteSuccess()
                    }
                }
            } else {
                // Otherwise only the ids of the selected items are sent, and a click with nothing
                // selected does nothing; after a successful delete the list is cleared locally and
                // onRefresh is called.
                if (mAdapter.selectList?.size!! > 0) {
                    val ids = mAdapter.selectList?.map { it?.id }
                    viewModel.deleteHistoryBrowseByIds(ids as List<String>).observe(this) {
                        if (it.isSuccess) {
                            deleteSuccess()
                            onRefresh()
                        }
                    }
                }
            }
        }
        // This listener also runs when the item click handler sets isChecked, not only on user
        // taps, whenever the checked state actually changes.
        bindingView.selectCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            isSelectAll = isChecked;
            mAdapter.isSelectAll = isChecked
            // The count text and the active blue delete style are applied first in both branches;
            // the unchecked branch may then turn them back off.
            bindingView.selectedText.isVisible = true
            bindingView.deleteText.setBackgroundResource(R.drawable.shape_radius_20_blue)
            bindingView.deleteText.setTextColor(resources.getColor(R.color.white))
            if (isChecked) {
                mAdapter.selectList?.clear()
                // Copies every loaded item, so the count equals data.size; with 10 loaded items
                // the text reads 已选择10个, with the number in #0064F4.
                mAdapter.selectList?.addAll(mAdapter.data)
                bindingView.selectedText.text = SpanUtils.buildColoredHtml(
                    "#0064F4",
                    "已选择",
                    "" + mAdapter.selectList!!.size,
                    "个"
                )
            } else {
                // Unchecking clears the selection only when everything was selected; when the box
                // goes unchecked because the item handler deselected one item out of 5, the sizes
                // are 4 and 5, so those 4 stay selected.
                if (mAdapter.selectList!!.size == mAdapter.data.size) {
                    mAdapter.selectList?.clear()
                    bindingView.selectedText.visibility = View.INVISIBLE
                    bindingView.deleteText.setBackgroundResource(R.drawable.shape_radius_20_e5effe)
                    bindingView.deleteText.setTextColor(resources.getColor(R.color.color_0064F4))
                }
            }
            // Check marks are drawn from the adapter's flags and selectList, so every visible item
            // is redrawn.
            mAdapter.notifyDataSetChanged()
        }
        // Toggles manage mode, which switches the button text and the bottom delete bar; the
        // current selection is kept when leaving manage mode.
        bindingView.manageText.setOnClickListener {
            isManage = !isManage
            mAdapter.isManager = isManage
            if (isManage) {
                bindingView.manageText.text = "完成"
                bindingView.bottomLayout.isVisible = true
            } else {
                bindingView.manageText.text = "管理"
                bindingView.bottomLayout.isVisible = false
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        bindingView.bottomLayout.isVisible = false
        bindingView.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        bindingView.recyclerView.layoutManager = layoutManager
        bindingView.recyclerView.adapter = adapter
        bindingView.recyclerView?.setHasFixedSize(false)
        // A single child-click listener serves both modes: in manage mode taps change the
        // selection, otherwise they open content or send a like.
        bindingView.recyclerView?.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(
                baseAdapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // getItem can return null, so the branches below check item before using it.
                val item = mAdapter.getItem(position)
                if (isManage) {
                    // In manage mode only taps on rootlayout count; taps on other children are
                    // ignored.
                    if (view.id == R.id.rootlayout) {
                        // an already selected item is deselected, otherwise it gets selected
                        var isRemoved = false
                        if (mAdapter.selectList!!.size > 0) {
                            // Items are matched by id rather than by reference, so an equal entry
                            // already in selectList is treated as selected.
                            val willRemoveAlarm =
                                mAdapter.selectList!!.find { it?.id.equals(item?.id) }
                            if (willRemoveAlarm != null) {
                                mAdapter.selectList?.remove(willRemoveAlarm)
                                isRemoved = true
                            }
                        }
                        // Only the tapped view's check icon is updated here; the other items are
                        // not redrawn.
                        if (!isRemoved && item != null) {
                            mAdapter.selectList?.add(item)
                            view.findViewById<ImageView>(R.id.iv_check)!!
                                .setBackgroundResource(R.drawable.ic_check_up)
                        } else {
                            view.findViewById<ImageView>(R.id.iv_check)!!
                                .setBackgroundResource(R.drawable.bg_radius_alpha_30_333333_20)
                        }
                        // Keeps the select-all box in step with the selection, e.g. 5 of 5
                        // selected checks it and 4 of 5 unchecks it, which in turn runs the box's
                        // change listener.
                        if (mAdapter.selectList!!.size == mAdapter.data.size) {
                            isSelectAll = true
                            bindingView.selectCheckBox.isChecked = isSelectAll
                            mAdapter.isSelectAll = isSelectAll
                        } else {
                            isSelectAll = false
                            bindingView.selectCheckBox.isChecked = isSelectAll
                            mAdapter.isSelectAll = isSelectAll
                        }
                        // With zero selected, the count text is hidden and the delete button
                        // returns to its inactive light style.
                        if (mAdapter.selectList!!.size == 0) {
                            bindingView.selectedText.visibility = View.INVISIBLE
                            bindingView.deleteText.setBackgroundResource(R.drawable.shape_radius_20_e5effe)
                            bindingView.deleteText.setTextColor(resources.getColor(R.color.color_0064F4))
                        } else {
                            bindingView.selectedText.isVisible = true
                            bindingView.deleteText.setBackgroundResource(R.drawable.shape_radius_20_blue)
                            bindingView.deleteText.setTextColor(resources.getColor(R.color.white))
                            bindingView.selectedText.text = SpanUtils.buildColoredHtml(
                                "#0064F4",
                                "已选择",
                                "" + mAdapter.selectList!!.size,
                                "个"
                            );
                        }
                    }
                } else {
                    // Normal mode: child taps open the item or toggle its like.
                    when (view.id) {
                        R.id.ll_like -> {
                            // When logged in, the like request runs inside jumpLoginCallback;
                            // otherwise LoginActivity is started.
                            if (UserLoginManager.getInstance().isLoggedIn) {
                                JumpUtil.jumpLoginCallback(requireActivity()) {
                                    val bean = mAdapter.getItem(position)
                                    if (bean != null) {
                                        // Sends 2 when the item is already liked and 1 when it is
                                        // not; the local like state is updated and the item
                                        // redrawn only after the server reports success.
                                        val likeState = if (bean.isLikeBool) 2 else 1;
                                        viewModel.likeOrCollection(
                                            bean.sourceDataId,
                                            likeState,
                                            1,
                                            bean.type
                                        )
                                            .observe(this@HistoryBrowsFragment) {
                                                if (it.isSuccess) {
                                                    bean.setLikeBool()
                                                    mAdapter.notifyItemChanged(position)
                                                } else {
                                                    // Shows it.message when it is non-empty; otherwise
                                                    // shows the exception message if that is non-empty,
                                                    // and falls back to it.message.
                                                    ToastHelper.showShortToast(if (StringUtils.isEmpty(it.message)) (if (StringUtils.isEmpty(it.e?.message)) it.message else it.e?.message) else it.message)
                                                }
                                            }
                                    }
                                }
                            } else {
                                startActivity(LoginActivity.getIntent(context))
                            }
                        }

                        R.id.rootlayout -> {
                            // Type 3 entries are goods: platformType 0 or 1 opens GoodsDetailsAct,
                            // and 2 or 3 opens a Taobao URL; any other platformType does nothing.
                            if (item?.type == 3) {
                                if (item.platformType == 0 || item.platformType == 1) {
                                    startActivity(
                                        GoodsDetailsAct.getIntent(
                                            activity,
                                            item?.sourceDataId?.toString(),
                                            "1",
                                            item?.articleType?.toString(),
                                            "2"
                                        )
                                    )
                                } else if (item.platformType == 2 || item.platformType == 3) {
                                    // The coupon link is preferred, and coverLinkAddress is used
                                    // only when couponClickUrl is null or empty.
                                    if (null == item.couponClickUrl || item.couponClickUrl == "") {
                                        TaobaoUtils.openTaobaoUrl(requireActivity(), item?.coverLinkAddress!!)
                                    } else {
                                        TaobaoUtils.openTaobaoUrl(requireActivity(), item?.couponClickUrl!!)
                                    }
                                }
                            } else {
                                // Entries with articleType 4 follow their cover link and jump mode
                                // instead of opening the article page.
                                if (item?.articleType == 4) {
                                    RouteParseUtils.linkJump(
                                        context,
                                        item?.coverLinkAddress,
                                        item?.coverLinkJumpMode
                                    )
                                } else {
                                    // Without an ad link, the Flutter article page is opened with
                                    // the source id, type and content type; taskId is added only
                                    // when it is above 0, so a null or 0 taskId is left out.
                                    if (StringUtils.isEmpty(item?.adLinkAddress)) {
                                        val params: HashMap<String, Any?> = HashMap()
                                        params["sourceDataId"] = item?.sourceDataId
                                        params["type"] = item?.type
                                        params["enterType"] = 1
                                        params["discoveryBuyType"] = "1"
                                        params["discoveryContentType"] = item?.articleType
                                        val taskId = item?.taskId ?: 0
                                        if (taskId > 0) params["taskId"] = taskId
                                        JumpUtil.jumpFlutterWithParam(
                                            requireContext(),
                                            "/newPlazaArticleDetails",
                                            params
                                        )
                                    } else {
                                        // With an ad link, the ad's address and jump mode take
                                        // precedence over the article page.
                                        RouteParseUtils.linkJump(
                                            context,
                                            item?.adLinkAddress,
                                            item?.adLinkJumpMode.toString()
                                        )
                                    }
                                }

                            }
                        }
                    }
                }
            }
        })
        // Each time the scroll state changes, the header shows the relative behaviorTime of the
        // item first visible in the first column.
        bindingView.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (mAdapter.data.size > 0) {
                    // The array holds one first-visible position per span, which is 2 here.
                    val first = IntArray(layoutManager.spanCount)
                    layoutManager.findFirstVisibleItemPositions(first)

                    bindingView.browsDataText.text =
                        mAdapter.data[first[0]].behaviorTime?.let {
                            TimeUtils.formatRelativeTime(it.toLong())
                        }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Returns the overall visible range across all columns, e.g. first positions [4, 5] and last
     * positions [9, 8] give [4, 9].
     */
    fun findRangeStaggeredGrid(manager: StaggeredGridLayoutManager): IntArray {
        val first = IntArray(manager.spanCount)
        val last = IntArray(manager.spanCount)
        manager.findFirstVisibleItemPositions(first)
        manager.findLastVisibleItemPositions(last)
        return findRange(first, last)
    }

    /**
     * Takes the smallest start and the largest end. Both arrays need at least one element, because
     * index 0 is read before the loops begin at 1.
     */
    private fun findRange(start: IntArray, end: IntArray): IntArray {
        var min = start[0]
        var max = end[0]
        for (i in 1 until start.size) {
            if (min > start[i]) min = start[i]
        }
        for (i in 1 until end.size) {
            if (max < end[i]) max = end[i]
        }
        return intArrayOf(min, max)
    }


    /**
     * One ArticleAdapter is shared by the list, the selection logic and the paging base class.
     */
    val mAdapter: ArticleAdapter by lazy { ArticleAdapter() }
    /**
     * Reading mAdapter here creates the adapter when the fragment is constructed, so adapter and
     * mAdapter always refer to the same instance.
     */
    private val adapter: BaseQuickAdapter<*, *> = mAdapter

    /**
     * True while manage mode is on; it is copied to mAdapter.isManager on every toggle.
     */
    var isManage: Boolean = false
    /**
     * Two columns scrolling vertically; created on first use, which is initView.
     */
    override val layoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
    }
    /**
     * Mirrors the select-all box and decides whether the delete button deletes everything or only
     * the selected ids.
     */
    var isSelectAll: Boolean = false

    /**
     * Resets the count text and the delete button style, then empties both the loaded data and the
     * selection locally; manage mode and the checkbox state are left as they are.
     */
    fun deleteSuccess() {
        ToastHelper.showToast("删除成功")
        bindingView.selectedText.text = ""
        bindingView.deleteText.setBackgroundResource(R.drawable.shape_radius_20_e5effe)
        bindingView.deleteText.setTextColor(resources.getColor(R.color.color_0064F4))
        mAdapter.data.clear()
        mAdapter.selectList?.clear()
        mAdapter.isSelectAll = false
        mAdapter.notifyDataSetChanged()
    }

    var mSelectAddress: AddressBean? = null


    /**
     * Delivered on the main thread; null events are ignored, so the last non-null address is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(selectAddressBean: AddressBean?) {
        if (selectAddressBean != null) {
            mSelectAddress = selectAddressBean
        }
    }

    /**
     * Gives the paging base class the same adapter instance that the RecyclerView uses.
     */
    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    /**
     * Requests page mCurrentPage with currentPageSize entries; on success the date header is
     * shown, and for a non-empty page it is set to that page's first item's relative time.
     */
    override fun loadNext(mCurrentPage: Int) {
        viewModel.getMyHistoryBrowse(mCurrentPage, currentPageSize).observe(this) {
            if (it.isSuccess) {
                bindingView.browsDataText.isVisible = true
                val size = it.result?.list?.size
                if (size!! > 0) {
                    bindingView.browsDataText.text =
                        (it.result as ArticlePageBean?)?.list?.get(
                            0
                        )?.behaviorTime?.let { time -> TimeUtils.formatRelativeTime(time.toLong()) }
                }
            }
            // Called for both success and failure, passing the success flag, the page list and an
            // error built from it.e.
            onLoadingSucceed(
                it.isSuccess,
                it.result?.list,
                ErrorFactory.createRequestError(it.e)
            )
        }
    }

    /**
     * Matches the register call in initEventAndData, so events stop once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregister(this)
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        @JvmStatic
        fun newInstance(): HistoryBrowsFragment {
            return HistoryBrowsFragment()
        }
    }

    override fun onRefresh() {
        super.onRefresh()
    }

    override fun onResume() {
        super.onResume()
    }

}
