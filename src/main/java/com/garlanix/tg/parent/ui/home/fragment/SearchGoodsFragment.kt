/*
 * Shows goods search results for the query held by SearchActivity in a two-column staggered grid,
 * loading pages through SearchGoodsVM and handing each result to the load-more base class. Tapping
 * an item's like control toggles the like through the view model. Tapping the row records a click
 * event, then opens goods details, a Taobao link, a route link or a Flutter article page, chosen
 * by type and platformType. When scrolling changes state, the visible items are collected into
 * articleList, which buryingPointBath submits as one exposure batch and clears only on success.
 * EventBus subscriptions, registered in initEventAndData and removed in onDestroy, drive a reload,
 * like-state sync for the last opened row, and exposure submission.
 */
package com.garlanix.tg.parent.ui.home.fragment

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
import com.google.android.material.tabs.TabLayout
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.base.fragment.BaseBindingLoadMoretFragment
import com.garlanix.tg.parent.common.utils.BuryingPointUtils
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.FragmentSearchGoodsBinding
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.network.ErrorFactory.createRequestError
import com.garlanix.tg.parent.ui.home.activity.SearchActivity
import com.garlanix.tg.parent.ui.home.adapter.ArticleAdapter
import com.garlanix.tg.parent.ui.home.bean.ArticleBean
import com.garlanix.tg.parent.ui.home.bean.MyHomepageRefreshBean
import com.garlanix.tg.parent.ui.home.bean.PageNumberBean
import com.garlanix.tg.parent.ui.home.viewmodel.SearchGoodsVM
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import com.garlanix.tg.parent.utils.AppCleanup
import com.garlanix.tg.parent.utils.TaobaoUtils

import com.pelratro.soft.httplibrary.model.UploadImageModel

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchGoodsFragment : BaseBindingLoadMoretFragment<SearchGoodsVM, FragmentSearchGoodsBinding>() ,ITabFragment {
    /**
     * Set from outside the fragment; isCanLoadX consumes it, allowing exactly one more load and
     * then resetting it to false.
     */
    var isNeedRefresh: Boolean = false
    /**
     * Set by the "搜索商品刷新" event; after the next reported result loadNext posts "搜索用户刷新" and clears
     * it, so each reload here triggers that post once.
     */
    private var isResetUser: Boolean = false
    /**
     * True only between a first 400 response and the result of the reload it started; any other
     * outcome resets it.
     */
    private var isRetried400: Boolean = false
    val mAdapter by lazy {
        ArticleAdapter()
    }

    /**
     * Items seen on screen since the last successful batch submission; contains (ArticleBean
     * equality) skips repeats, and onRefresh and a successful submission empty it.
     */
    var articleList: MutableList<ArticleBean>? = mutableListOf()
    val buryingPointMap = HashMap<String, Any>()

    override fun getLayoutId(): Int = R.layout.fragment_search_goods

    var handler = Handler()

    companion object {
        @JvmStatic
        fun newInstance(): SearchGoodsFragment {
            return SearchGoodsFragment()
        }

    }

    /**
     * Builds a new view on every read, inflated without a parent, showing the search-empty image
     * and the hint text in light grey.
     */
    override val emptyView: View
        get() {
        var mEmptyView = LayoutInflater.from(context).inflate(R.layout.layout_page_empty_square, null, false)
        ImageLoader2.loadObject(mEmptyView.findViewById<ImageView>(R.id.iv_empty), R.mipmap.ic_search_empty)
        val tv = mEmptyView.findViewById<TextView>(R.id.tv_empty_msg)
        tv!!.text = "没有找到相关内容，换个词试试吧"
        tv.setTextColor(ColorUtils.getColor(R.color.color_ccc))

        return mEmptyView
    }

    /**
     * Two vertical spans; findRangeStaggeredGrid sizes its arrays from spanCount, so each array
     * holds one position per column.
     */
    override val layoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
    }

    override fun initEventAndData() {
        super.initEventAndData()
        EventBus.getDefault().register(this)
        mRecyclerView?.setHasFixedSize(false)

        mRecyclerView?.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Read before the switch and used by the row branch; the like branch reads the
                // item again inside its callback.
                val articleBean: ArticleBean? = mAdapter.getItem(position)
                when (view.id) {
                    R.id.ll_like -> {

                        // When isLoggedIn is true the like runs inside JumpUtil.jumpLoginCallback;
                        // otherwise LoginActivity opens and no like request is sent.
                        if (UserLoginManager.getInstance().isLoggedIn()) {
                            JumpUtil.jumpLoginCallback(requireActivity()) {
                                val item: ArticleBean? = mAdapter.getItem(position)
                                if (item != null) {
                                    // Sends action 2 when the item is already liked and 1 when
                                    // not; on success setLikeBool flips the local state and only
                                    // that row is redrawn.
                                    viewModel.likeOrCollection(item.sourceDataId, if (item.isLikeBool) 2 else 1, 1, item.type)
                                        .observe(this@SearchGoodsFragment) {
                                            if (it.isSuccess) {
                                                item.setLikeBool()
                                                mAdapter.notifyItemChanged(position)
                                            } else {
                                                // Uses the response message when non-empty, else the
                                                // exception message when non-empty, else the empty
                                                // response message; e.g. message "" with exception
                                                // message "timeout" shows "timeout".
                                                ToastHelper.showShortToast(if (StringUtils.isEmpty(it.message)) if (!StringUtils.isEmpty(it.e?.message)) it.e?.message else it.message else it.message)
                                            }
                                        }
                                }
                            }
                        } else {
                            startActivity(LoginActivity.getIntent(context))
                        }
                    }
                    R.id.rootlayout -> {
                        // Records which item was opened, so that a MyHomepageRefreshBean event
                        // sent while it is open toggles the like state of that row. onResume
                        // clears it once the list shows again.
                        refreshItemIndex = position
                        buryingPoint(articleBean)
                        // Goods items: platformType 0 or 1 opens in-app details, 2 or 3 opens
                        // Taobao, and any other value does nothing.
                        if (articleBean != null && articleBean.type == 3) {//商品
                            when (articleBean?.platformType) {
                                0, 1 -> {
                                    startActivity(GoodsDetailsAct.getIntent(activity, articleBean!!.sourceDataId.toString(), "1", articleBean!!.articleType?.toString(), "2"))
                                }
                                2, 3 -> {
                                    // The coupon link is used when it is neither null nor empty;
                                    // otherwise the cover link is opened.
                                    if (articleBean?.couponClickUrl != null && articleBean?.couponClickUrl != "") {
                                        TaobaoUtils.openTaobaoUrl(requireActivity(), articleBean?.couponClickUrl!!)
                                    } else {
                                        TaobaoUtils.openTaobaoUrl(requireActivity(), articleBean?.coverLinkAddress!!)
                                    }
                                }
                            }
                        } else {
                            // For other types, articleType 4 follows coverLinkAddress with its
                            // jump mode; the rest open Flutter article details when adLinkAddress
                            // is empty and follow the ad link otherwise.
                            var isShortVideo = articleBean != null && articleBean.articleType == 4
                            if (isShortVideo) {
                                buryingPoint(articleBean)
                                RouteParseUtils.linkJump(context, articleBean?.coverLinkAddress, articleBean?.coverLinkJumpMode)
                            } else {
                                if (StringUtils.isEmpty(articleBean?.adLinkAddress)) {
                                    // Route parameters for the Flutter article page;
                                    // discoveryBuyType is the fixed string "1".
                                    val map = hashMapOf<String, Any?>()
                                    map["sourceDataId"] = articleBean?.sourceDataId
                                    map["type"] = articleBean?.type
                                    map["discoveryBuyType"] = "1"
                                    map["discoveryContentType"] = articleBean?.articleType
                                    JumpUtil.jumpFlutterWithParam(requireContext(),"/newPlazaArticleDetails", map)
                                } else {
                                    RouteParseUtils.linkJump(context, articleBean?.adLinkAddress, articleBean?.adLinkJumpMode.toString())
                                }
                            }

                        }
                    }
                }
            }
        })

        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Yields [smallest first, largest last] visible position across both columns; e.g.
                // first [4, 5] and last [9, 11] give 4..11, so items 4 to 11 are checked.
                val findRangeStaggeredGrid = findRangeStaggeredGrid(layoutManager)
                var i = findRangeStaggeredGrid[0]
                var count = findRangeStaggeredGrid[1]

                if (i <= count) {
                    do {
                        // A column with nothing visible can report -1, and positions may run past
                        // the data, so both are skipped rather than indexed.
                        if (i >= 0 && mAdapter.getData().size > i) {
                            val articleBean = mAdapter.getData().get(i) as ArticleBean
                            if (articleList != null && !(articleList?.contains(articleBean) ?: false)) {
                                articleList?.add(articleBean)
                            }
                        }
                        ++i
                    } while (i <= count)
                }
            }
        });

    }


    /**
     * Asks the layout manager for each column's first and last visible position, then reduces both
     * arrays with findRange.
     */
    private fun findRangeStaggeredGrid(layoutManager: StaggeredGridLayoutManager): IntArray {
        var startArray = IntArray(layoutManager.spanCount)
        val endArray = IntArray(layoutManager.spanCount)
        layoutManager.findFirstVisibleItemPositions(startArray)
        layoutManager.findLastVisibleItemPositions(endArray)
        return findRange(startArray, endArray)
    }

    //取各列中最小的首个可见位置和最大的末个可见位置
    private fun findRange(startArray: IntArray, endArray: IntArray): IntArray {
        var start = startArray[0]
        var end = endArray[0]
        for (index in 1 until startArray.size) {
            if (start > startArray[index]) {
                start = startArray[index]
            }
        }
        for (index in 1 until endArray.size) {
            if (end < endArray[index]) {
                end = endArray[index]
            }
        }
        // Example: start [6, 3] and end [10, 8] give [3, 10].
        return intArrayOf(start, end)
    }

    /**
     * Reports one cover click for the given item; the activity is cast to SearchActivity, so this
     * fragment must be hosted there.
     */
    fun buryingPoint(articleBean: ArticleBean?) {
        val map: HashMap<String, Any?> = HashMap()
        map["productId"] = articleBean?.sourceDataId
        map["eventCode"] = "search-results-page-product-cover-click-event"
        map["currentPageCode"] = "01_DiscoveryPageSearch"
        map["labelId"] = articleBean?.labelId
        BuryingPointUtils.buryingPointUserAnalysis(activity as SearchActivity, map as HashMap<String, Any>)
    }

    override fun isCanLoadX(): Boolean {
        if (isNeedRefresh) {
            isNeedRefresh = false
            return true
        }
        // Without a pending refresh, loading is allowed only until the base class marks a first
        // load as done.
        return !mHasLoadOnceX
    }

    /**
     * Request for one page: keyword and source type come from SearchActivity, plus device number
     * and model, 20 items per page and type 3; the result is observed with this fragment's
     * lifecycle.
     */
    override fun loadNext(mCurrentPage: Int) {
        var act = activity as SearchActivity
        var map = HashMap<String, Any?>()
        map["cruxWord"] = act.cruxWord
        map["sourceType"] = act.sourceType
        map["deviceNumber"] = UploadImageModel.getDeviceNum(BaseApplication.getInstance())    //设备编号
        map["phoneModel"] = DeviceUtils.getModel()
        map["page"] = mCurrentPage
        map["pageSize"] = 20
        map["type"] = 3
        viewModel.getDatas(map).observe(this@SearchGoodsFragment) {
            // A 400 response starts a new load once instead of reporting a result; a second 400
            // in a row is reported.
            when {
                it.code == 400 && !isRetried400 -> {
                    isRetried400 = true
                    load()
                }
                else -> {
                    isRetried400 = false
                    // Hands the base class the success flag, the page list (null when there is no
                    // result) and an error built from the exception.
                    onLoadingSucceed(
                        it.isSuccess,
                        it.result?.list,
                        createRequestError(it.e)
                    )
                    if (isResetUser) {
                        EventBus.getDefault().post("搜索用户刷新")
                        isResetUser = false
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AppCleanup.getVideoDir()
    }

    override fun onPause() {
        super.onPause()
        // Submits collected exposures whenever the fragment leaves the foreground.
        buryingPointBath()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Exposures collected but not yet submitted are dropped on pull-to-refresh.
        articleList?.clear()
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> = mAdapter

    override fun onResume() {
        super.onResume()
        refreshItemIndex = -1
    }

    /**
     * -1 means no row is waiting for a like-state update.
     */
    var refreshItemIndex = -1;

    @Subscribe
    fun eventMessage(articleBean: MyHomepageRefreshBean) {
        // Flips the like state of the row opened from this list, then resets to -1 so a repeated
        // event changes nothing.
        if (refreshItemIndex >= 0) {
            val item = mAdapter.data[refreshItemIndex]
            item.setLikeBool()
            mAdapter.notifyItemChanged(refreshItemIndex)
            refreshItemIndex = -1
        }
    }

    @Subscribe
    fun eventMessage(pageNumberBean: PageNumberBean) {
        // Only page number 0 triggers exposure submission.
        if (pageNumberBean.int == 0) {
            buryingPointBath()
        }
    }

    /**
     * 埋点信息提交
     */
    fun buryingPointBath() {
        val integer = articleList?.size
        // Nothing is sent for an empty list; the list is cleared only after a successful post, so
        // items from a failed batch stay in it for the next submission.
        if (integer!! > 0) {
            val searchActivity = activity as SearchActivity
            BuryingPointUtils.postBuryingPointAnalysisBatch(
                this,
                articleList,
                "01_DiscoveryPageSearch",
                "search-results-page-product-exposure-event"
            ).observe(this@SearchGoodsFragment) {
                if (it.isSuccess) {
                    articleList?.clear()
                }
            }
        }
    }

    @Subscribe
    fun eventMessage(message: String) {
        // Scrolls to the top before reloading and sets isResetUser so that loadNext posts the
        // user-search refresh after the result arrives.
        if (message == "搜索商品刷新") {
            mRecyclerView?.scrollToPosition(0)
            load()
            isResetUser = true
        }
    }


    /**
     * Sends a report carrying only behaviorType 22.
     */
    fun postBuryingPoint() {
        val buryingPoint = HashMap<String, Any>()
        buryingPoint["behaviorType"] = 22
        BuryingPointUtils.postBuryingPoint(activity, buryingPoint)
    }

    /**
     * These ITabFragment members pass this fragment to TabFragmentHelper for the login check,
     * opening login and tab selection.
     */
    override fun getFragment(): Fragment = this

    /**
     * Fixed tab key for this fragment.
     */
    override fun getTab(): String = "SearchGoodsFragment"

    override fun handleLogin() {
        TabFragmentHelper.openLoginActivity(this)
    }

    override fun isLogin(): Boolean {
        return TabFragmentHelper.checkLogin(this)
    }

    override fun onTabSelect(tabItem: TabLayout.Tab) {
        TabFragmentHelper.selectTab(this, tabItem)
    }

}
