/*
 * Shows user search results in a single-column vertical staggered list, loading each page through
 * the view model with the keyword and source type read from the hosting SearchActivity. A scroll
 * listener collects the items that come into view into articleList, which is sent as one batch of
 * analytics points on pause or on a PageNumberBean event with 0, and is cleared only when that
 * post succeeds. Taps on the follow button call homepageFollow and update the item's followFlag in
 * place. EventBus subscriptions, registered in initEventAndData and unregistered in onDestroy,
 * drive reloads, batch posting and like-state refreshes.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.google.android.material.tabs.TabLayout
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garlanix.tg.im.loader.ImageLoader2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.base.fragment.BaseBindingLoadMoretFragment
import com.garlanix.tg.parent.common.utils.BuryingPointUtils
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.FragmentSearchUserBinding
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.network.ErrorFactory.createRequestError
import com.garlanix.tg.parent.ui.home.activity.MyHomePageActivity
import com.garlanix.tg.parent.ui.home.activity.SearchActivity
import com.garlanix.tg.parent.ui.home.adapter.SearchUserAdapter
import com.garlanix.tg.parent.ui.home.bean.ArticleBean
import com.garlanix.tg.parent.ui.home.bean.MyHomepageRefreshBean
import com.garlanix.tg.parent.ui.home.bean.PageNumberBean
import com.garlanix.tg.parent.ui.home.viewmodel.SearchUserVM
import com.garlanix.tg.parent.utils.AppCleanup
import com.pelratro.soft.httplibrary.model.UploadImageModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//搜索用户
class SearchUserFragment : BaseBindingLoadMoretFragment<SearchUserVM, FragmentSearchUserBinding>(),
    ITabFragment {
    companion object {
        @JvmStatic
        fun newInstance(): SearchUserFragment {
            return SearchUserFragment()
        }
    }

    private var isResetUser = false
    /**
     * Marks that the previous page response had code 400 and a retry was started, so the next 400
     * in a row is passed on instead of being retried again.
     */
    private var isRetried400 = false
    /**
     * When true, isCanLoadX returns true once and then resets it, forcing a load even after the
     * first load has already run.
     */
    var isNeedRefresh = false
    val mAdapter by lazy {
        SearchUserAdapter()
    }
    /**
     * Items seen on screen that are still waiting to be posted as a batch; the scroll listener
     * adds an item only if no equal item is already in the list.
     */
    var articleList: MutableList<ArticleBean>? = mutableListOf()
    //埋点数据
    val buryingPointMap = HashMap<String, Any>()
    override fun getLayoutId(): Int = R.layout.fragment_search_user
    var handler = Handler()
    /**
     * Sends a single analytics point for one item; with a null item, every content field in the
     * map is null.
     */
    public fun buryingPoint(item: ArticleBean?, behaviorType: Int?) {
        val map = HashMap<String, Any?>()
        map["behaviorType"] = behaviorType
        map["contentId"] = item?.id
        map["type"] = item?.type
        map["sourceDataId"] = item?.sourceDataId
        map["postType"] = item?.postType
        BuryingPointUtils.postBuryingPoint(activity, map as HashMap<String, Any>)
    }
    public fun buryingPointBath() {
        // Nothing is posted while the list is empty. The list is cleared only on success, so after
        // a failed post its items stay and go out again with newly seen ones.
        if (articleList?.size!! > 0) {
            BuryingPointUtils.postBuryingPointBatchDefault(this, articleList)
                .observe(this) {
                    if (it.isSuccess) {
                        articleList?.clear()
                    }
                }
        }
    }

    @Subscribe
    fun eventMessage(bean: String) {
        // The event string must match exactly; a match scrolls back to the top and reloads the
        // list.
        if (bean == "搜索用户刷新") {
            mRecyclerView?.scrollToPosition(0)
            load()
            isResetUser = true
        }
    }
    /**
     * A new empty layout is inflated each time this getter is read, using the search-empty image
     * and message.
     */
    override val emptyView: View
        get() {
        val emptyLayout = LayoutInflater.from(context)
            .inflate(R.layout.layout_page_empty_square, null, false)
        val ivEmpty = emptyLayout.findViewById<ImageView>(R.id.iv_empty)
        ImageLoader2.loadObject(ivEmpty, R.mipmap.ic_search_empty)
        val tvMsg = emptyLayout.findViewById<TextView>(R.id.tv_empty_msg)
        tvMsg!!.text = "没有找到相关内容，换个词试试吧"
        tvMsg.setTextColor(ColorUtils.getColor(R.color.color_ccc))
        return emptyLayout
    }
    override fun getAdapter(): BaseQuickAdapter<*, *> = mAdapter
    override fun initEventAndData() {
        super.initEventAndData()
        EventBus.getDefault().register(this)
        mRecyclerView?.setHasFixedSize(false)
        // Handles clicks on child views inside an item; position indexes the adapter's data.
        mRecyclerView?.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val item = mAdapter.getItem(position)
                when (view.id) {
                    R.id.mRlSearchAll -> {
                        //进入用户主页
                        MyHomePageActivity.startAct(requireContext(), item?.beFollowUserId?.toLong(), 0)
                    }
                    // A followFlag of 1 means the user is already followed, so a confirm dialog is
                    // shown before unfollowing with 0. Any other value, null included, follows at
                    // once with 1.
                    R.id.mTvFollow -> {
                        //关注状态
                        if (item?.followFlag != null && item.followFlag == 1) {
                            //取消关注弹框
                            val builder = DialogFactory.createFollowBuilder(requireContext())
                            builder.setMessage("确定不再关注?")
                            builder.setNegativeButton("取消") { _, _ ->
                            }
                            builder.setPositiveButton("确定") { _, _ ->
                                viewModel.homepageFollow(item.followUserId?.toLong(), item.beFollowUserId?.toLong()!!, 0)
                                    .observe(this@SearchUserFragment) { e ->
                                        when {
                                            e.isSuccess -> {
                                                item.followFlag = 0
                                                // The "follow" payload lets the adapter rebind only
                                                // the follow state of this row.
                                                mAdapter.notifyItemChanged(position, "follow")
                                            }
                                            else -> {
                                                ToastHelper.showShortToast(e.e?.message)
                                            }
                                        }
                                    }
                            }
                            val alertDialog = builder.create()
                            alertDialog.show()
                        } else {
                            // 执行关注逻辑
                            viewModel.homepageFollow(item?.followUserId?.toLong(), item?.beFollowUserId?.toLong()!!, 1)
                                .observe(this@SearchUserFragment) { e ->
                                    when {
                                        e.isSuccess -> {
                                            item?.followFlag = 1
                                            mAdapter.notifyItemChanged(position, "follow")
                                        }
                                        else -> {
                                            ToastHelper.showShortToast(e.e?.message)
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        })
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            //滑动状态
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //当前可见item的范围
                val range = findRangeStaggeredGrid(layoutManager!!)
                val firstItemPos = range[0]
                val lastItemPos = range[1]
                // A span with no visible item reports -1, so the range can be inverted or start at
                // -1; the check below skips -1 and indexes that are past the current data.
                if (firstItemPos <= lastItemPos) {
                    for (i in firstItemPos..lastItemPos) {
                        //数据存在
                        if (i >= 0 && mAdapter.data.size > i) {
                            val articleBean = mAdapter.data[i]
                            if (articleList?.contains(articleBean) == false) {
                                articleList?.add(articleBean)
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }
    /**
     * Returns the smallest first-visible position over all spans and the largest last-visible
     * position, so the range covers every visible item.
     */
    private fun findRange(spanCount: IntArray, endCount: IntArray): IntArray {
        var first = spanCount[0]
        var last = endCount[0]
        run {
            var i = 1
            val length = spanCount.size
            while (i < length) {
                if (first > spanCount[i]) {
                    first = spanCount[i]
                }
                i++
            }
        }
        var i = 1
        val length = endCount.size
        while (i < length) {
            if (last < endCount[i]) {
                last = endCount[i]
            }
            i++
        }
        return intArrayOf(first, last)
    }
    private fun findRangeStaggeredGrid(manager: StaggeredGridLayoutManager): IntArray {
        val startPos = IntArray(manager.spanCount)
        val endPos = IntArray(manager.spanCount)
        manager.findFirstVisibleItemPositions(startPos)
        manager.findLastVisibleItemPositions(endPos)
        return findRange(startPos, endPos)
    }
    /**
     * One span, and orientation 1, which is the vertical constant, so the grid acts as a plain
     * vertical list.
     */
    override val layoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(1, 1)
    }
    /**
     * Without a pending refresh, data loads only until the base class's mHasLoadOnceX flag is set.
     */
    override fun isCanLoadX(): Boolean {
        // 需要刷新时强制加载，否则只加载一次
        return when {
            isNeedRefresh -> {
                isNeedRefresh = false
                true
            }
            else -> !mHasLoadOnceX
        }
    }

    override fun loadNext(mCurrentPage: Int) {
        // The cast needs the host to be SearchActivity; any other host throws here.
        val activity = activity as SearchActivity
        val params = HashMap<String, Any>()
        params["cruxWord"] = activity.cruxWord
        params["sourceType"] = activity.sourceType
        params["deviceNumber"] = UploadImageModel.getDeviceNum(BaseApplication.getInstance())
        params["phoneModel"] = DeviceUtils.getModel()
        params["page"] = mCurrentPage
        // Pages are fixed at 20 items, and type 2 is sent with every request.
        params["pageSize"] = 20
        params["type"] = 2
        // The fragment is the lifecycle owner, so results stop arriving once the fragment is
        // destroyed.
        viewModel.getDatas(params).observe(this) {
            // A result code of 400 is retried once with load(); a second 400 in a row is reported
            // as a page result.
            if (it.code != 400 || isRetried400) {
                // Cleared on any result that is passed on, so a later, separate 400 gets its own
                // single retry.
                isRetried400 = false
                onLoadingSucceed(
                    it.isSuccess,
                    it.result?.list,
                    createRequestError(it.e)
                )
            } else {
                isRetried400 = true
                load()
            }
        }
    }
    /**
     * Unregisters from EventBus to match the register call in initEventAndData, then clears the
     * video directory.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AppCleanup.clearVideoDir()
    }
    @Subscribe
    fun eventMessage(bean: PageNumberBean) {
        // Only a page number of 0 starts a batch post of the seen items.
        if (bean.int == 0) {
            buryingPointBath()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pending seen items are posted each time the fragment is paused.
        buryingPointBath()
    }

    /**
     * Index of the adapter item whose like state should flip on the next MyHomepageRefreshBean; -1
     * means no item is pending.
     */
    var refreshItemIndex = -1

    @Subscribe
    fun eventMessage(bean: MyHomepageRefreshBean) {
        // After the flip the index goes back to -1, so later events do nothing until it is set
        // again.
        if (refreshItemIndex >= 0) {
            val articleBean = mAdapter.data[refreshItemIndex]
            articleBean.setLikeBool()
            mAdapter.notifyItemChanged(refreshItemIndex)
            refreshItemIndex = -1
        }
    }
    override fun onRefresh() {
        super.onRefresh()
        // Seen items still pending are dropped without being posted, and then behavior type 22 is
        // sent for the refresh.
        articleList?.clear()
        postBuryingPoint()
    }
    fun postBuryingPoint() {
        val map = HashMap<String, Any?>()
        map["behaviorType"] = 22
        BuryingPointUtils.postBuryingPoint(activity, map as HashMap<String, Any>)
    }
    override fun onResume() {
        super.onResume()
        // Sent only for logged-in users. The same map is reused on every resume, so keys put in
        // earlier stay in it.
        if (UserLoginManager.getInstance().isLoggedIn) {
            buryingPointMap["eventType"] = 2
            BuryingPointUtils.buryingPoint(this, buryingPointMap)
        }
    }

    /**
     * The ITabFragment methods below pass their work to TabFragmentHelper. getTab returns a fixed
     * key for this fragment.
     */
    override fun getFragment(): Fragment {
        return this
    }

    override fun getTab(): String {
        return "SearchUserFragment"
    }

    override fun isLogin(): Boolean {
        return TabFragmentHelper.checkLogin(this)
    }

    override fun handleLogin() {
        TabFragmentHelper.openLoginActivity(this)
    }

    override fun onTabSelect(tab: TabLayout.Tab) {
        TabFragmentHelper.selectTab(this, tab)
    }
}
