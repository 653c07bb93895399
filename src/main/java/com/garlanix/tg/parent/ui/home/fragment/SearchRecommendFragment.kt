/*
 * Shows paged search results for the keyword held by the hosting SearchActivity in a two-column
 * staggered grid, and records which results were seen and clicked for analytics. loadNext builds
 * the request and passes the view model's response to the base class paging through
 * onLoadingSucceed, while EventBus events trigger reloads, exposure uploads and local like
 * toggles. When scrolling settles, the visible items are collected into articleList, which
 * buryingPointBath sends as one batch on pause or on a PageNumberBean of 0. Item clicks open goods
 * details, Taobao links, route links or a Flutter article page, depending on the item's type
 * fields. Several methods cast the host to SearchActivity, so the fragment must be attached to
 * one.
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
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.databinding.FragmentSearchRecommendBinding
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.network.ErrorFactory
import com.garlanix.tg.parent.ui.home.activity.SearchActivity
import com.garlanix.tg.parent.ui.home.adapter.ArticleAdapter
import com.garlanix.tg.parent.ui.home.bean.ArticleBean
import com.garlanix.tg.parent.ui.home.bean.MyHomepageRefreshBean
import com.garlanix.tg.parent.ui.home.bean.PageNumberBean
import com.garlanix.tg.parent.ui.home.viewmodel.SearchRecommendVM
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import com.garlanix.tg.parent.utils.AppCleanup
import com.garlanix.tg.parent.utils.TaobaoUtils
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.pelratro.soft.httplibrary.model.UploadImageModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Tab page for search results that plugs into the load-more base class and the ITabFragment tab
 * contract.
 */
class SearchRecommendFragment :
    BaseBindingLoadMoretFragment<SearchRecommendVM, FragmentSearchRecommendBinding>(),
    ITabFragment {

    companion object {
        @JvmStatic
        fun newInstance(): SearchRecommendFragment {
            return SearchRecommendFragment()
        }
    }

    /**
     * One-shot flag read by isCanLoadX: when set, it allows one more load after the first one,
     * then resets itself.
     */
    var isNeedRefresh: Boolean = false

    /**
     * Set by the refresh event so that the next response posts the goods-refresh string exactly
     * once.
     */
    private var isReset: Boolean = false

    /**
     * Tracks whether the previous response was already a 400, so a 400 causes at most one
     * automatic reload in a row.
     */
    private var isRetried400: Boolean = false

    val mAdapter by lazy {
        ArticleAdapter()
    }

    /**
     * Buffer of items shown on screen but not yet reported; items are added without duplicates and
     * the list is emptied only after a successful batch upload or a refresh.
     */
    var articleList: MutableList<ArticleBean>? = mutableListOf()
    val buryingPointMap = HashMap<String, Any?>()  //  手动埋点数据
    /**
     * The page number comes from the base class; pageSize is fixed at 20, and keyword and source
     * type are read from the host activity on every call.
     */
    override fun loadNext(mCurrentPage: Int) {
        val dataMap = HashMap<String, Any?>()
        val activity: SearchActivity = activity as SearchActivity
        dataMap["cruxWord"] = activity.cruxWord
        dataMap["sourceType"] = activity.sourceType
        dataMap["deviceNumber"] = UploadImageModel.getDeviceNum(BaseApplication.getInstance())
        dataMap["phoneModel"] = DeviceUtils.getModel()
        dataMap["page"] = mCurrentPage
        dataMap["pageSize"] = 20
        dataMap["type"] = 1
        viewModel.getDatas(dataMap).observe(this) {
            // Code 400 triggers one fresh load instead of passing the result to the paging logic;
            // a second 400 in a row is passed on.
            if (it.code == 400 && !isRetried400) {
                isRetried400 = true
                load()
            } else {
                isRetried400 = false
                onLoadingSucceed(it.isSuccess, it.result?.list, ErrorFactory.createRequestError(it.e))
            }
            // This check runs after either branch, so the goods-refresh post goes out on the first
            // response after a refresh event, even when that response leads to a 400 reload.
            if (isReset) {
                EventBus.getDefault().post("搜索商品刷新")
                isReset = false
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initEventAndData, so none of the three subscribers keep
        // receiving events after the fragment is destroyed.
        EventBus.getDefault().unregister(this)
        AppCleanup.getVideoDir()
    }

    override fun onPause() {
        super.onPause()

        // Uploads the exposures collected so far whenever the page leaves the foreground.
        buryingPointBath()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Unsent exposures are dropped, not uploaded, so items that reappear after the reload are
        // collected and counted again.
        articleList?.clear()
    }

    override fun onResume() {
        super.onResume()
        refreshItemIndex = -1
    }

    /**
     * Merges per-span positions into one range, using the smallest start and the largest end; for
     * example, starts [0, 1] and ends [5, 6] give [0, 6]. Both arrays must be non-empty.
     */
    private fun findRange(startPos: IntArray, endPos: IntArray): IntArray {
        var min = startPos[0]
        var max = endPos[0]
        for (i in 1 until startPos.size) {
            if (min > startPos[i]) {
                min = startPos[i]
            }
        }
        for (i in 1 until endPos.size) {
            if (max < endPos[i]) {
                max = endPos[i]
            }
        }
        return intArrayOf(min, max)
    }

    /**
     * Both arrays are sized to the span count (2 here) because StaggeredGridLayoutManager fills in
     * one position per span, and a span with no visible item gets RecyclerView.NO_POSITION (-1).
     */
    private fun findRangeStaggeredGrid(staggeredGridLayoutManager: StaggeredGridLayoutManager): IntArray {
        val startPositions = IntArray(staggeredGridLayoutManager.spanCount)
        val endPositions = IntArray(staggeredGridLayoutManager.spanCount)
        staggeredGridLayoutManager.findFirstVisibleItemPositions(startPositions)
        staggeredGridLayoutManager.findLastVisibleItemPositions(endPositions)
        return findRange(startPositions, endPositions)
    }

    /**
     * 埋点 用户行为分析数据
     */
    fun buryingPoint(bean: ArticleBean?) {
        val activity: SearchActivity = activity as SearchActivity
        val map = HashMap<String, Any?>()
        if (activity != null) {
            map["eventCode"] = "search-results-page-content-cover-click-event"
            map["contentId"] = bean?.id
            map["currentPageCode"] = "01_DiscoveryPageSearch"
            map["labelId"] = bean?.labelId
            // Type 1 wins over postType; otherwise postType 1, 2 or 3 maps to b, c or d. For
            // example, type 3 with postType 2 gives "c", and any other combination leaves
            // contentType out of the map.
            if (bean?.type == 1) {
                map["contentType"] = "a"
            } else if (bean?.postType == 1) {
                map["contentType"] = "b"
            } else if (bean?.postType == 2) {
                map["contentType"] = "c"
            } else if (bean?.postType == 3) {
                map["contentType"] = "d"
            }
        }
        BuryingPointUtils.buryingPointUserAnalysis(activity, map as HashMap<String, Any>)
    }

    fun buryingPointBath() {
        // The whole buffer is sent at once; on failure it is kept, so those items go out again
        // with the next flush.
        if (articleList?.size!! > 0) {
            val activity: SearchActivity = activity as SearchActivity
            BuryingPointUtils.postBuryingPointAnalysisBatch(
                this, articleList, "01_DiscoveryPageSearch",
                "search-results-page-content-exposure-event"
            )
                .observe(this) { stringSpiceResponse ->
                    if (stringSpiceResponse.isSuccess) {
                        articleList?.clear()
                    }
                }
        }
    }

    @Subscribe
    fun eventMessage(bean: String) {
        // Only this exact string is handled; it scrolls to the top, reloads, and sets isReset so
        // that the reloaded response posts the goods-refresh string.
        when (bean) {
            "搜索推荐刷新" -> {
                mRecyclerView?.scrollToPosition(0)
                load()
                isReset = true
            }
        }
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> = mAdapter

    /**
     * A new empty layout is inflated on every access of this property, with the search-empty image
     * and a grey message.
     */
    override val emptyView: View
        get() {
        val emptyLayout =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_page_empty_square, null, false)
        ImageLoader2.loadObject(
            emptyLayout.findViewById<ImageView>(R.id.iv_empty),
            R.mipmap.ic_search_empty
        )
        val tvEmptyMsg = emptyLayout.findViewById<TextView>(R.id.tv_empty_msg)
        tvEmptyMsg!!.text = "没有找到相关内容，换个词试试吧"
        tvEmptyMsg.setTextColor(ColorUtils.getColor(R.color.color_ccc))
        return emptyLayout
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_recommend

    var handler: Handler = Handler()
    /**
     * EventBus picks among the three eventMessage overloads by event class: String, PageNumberBean
     * or MyHomepageRefreshBean.
     */
    override fun initEventAndData() {
        super.initEventAndData()
        EventBus.getDefault().register(this)
        mRecyclerView?.setHasFixedSize(false)
        mRecyclerView?.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Can be null; the branches below guard it with safe calls.
                val item = mAdapter.getItem(position)
                when (view.id) {
                    R.id.ll_like -> {
                        if (UserLoginManager.getInstance().isLoggedIn) {
                            // The like request runs inside the jumpLoginCallback callback, and the
                            // item is looked up again by position when the callback fires.
                            JumpUtil.jumpLoginCallback(requireActivity(), {
                                val item: ArticleBean? = mAdapter.getItem(position)
                                if (item != null) {
                                    viewModel.likeOrCollection(
                                        item.sourceDataId, if (item.isLikeBool) 2 else 1, 1, item.type
                                    ).observe(this@SearchRecommendFragment) { articleBeanSpiceResponse ->
                                        if (articleBeanSpiceResponse.isSuccess) {
                                            item.setLikeBool()
                                            mAdapter.notifyItemChanged(position)
                                        } else if (StringUtils.isEmpty(articleBeanSpiceResponse.message)) {
                                            ToastHelper.showShortToast(if (StringUtils.isEmpty(articleBeanSpiceResponse.e?.message)) articleBeanSpiceResponse.message else articleBeanSpiceResponse.e?.message)
                                        } else {
                                            ToastHelper.showShortToast(articleBeanSpiceResponse.message)
                                        }
                                    }
                                }
                            })
                        } else {
                            startActivity(LoginActivity.getIntent(context))
                        }
                    }
                    R.id.rootlayout -> {
                        // Remembers the opened item so a MyHomepageRefreshBean event sent while it
                        // is open can toggle its like state; onResume forgets it.
                        refreshItemIndex = position
                        buryingPoint(item)
                        // Type 3 items are goods: platformType 0 or 1 opens the in-app goods page,
                        // 2 or 3 opens Taobao with couponClickUrl or, when that is empty,
                        // coverLinkAddress. Any other platformType does nothing.
                        if (item?.type == 3) {
                            when (item.platformType) {
                                0, 1 -> {
                                    startActivity(
                                        GoodsDetailsAct.getIntent(
                                            activity, item.sourceDataId.toString(),
                                            "1", item.articleType?.toString(), "2"
                                        )
                                    )
                                }
                                2, 3 -> {
                                    if (!(item.couponClickUrl == null || item.couponClickUrl == "")) {
                                        TaobaoUtils.openTaobaoUrl(
                                            requireActivity(), item.couponClickUrl!!,
                                        )
                                    } else {
                                        TaobaoUtils.openTaobaoUrl(
                                            requireActivity(), item.coverLinkAddress!!,
                                        )
                                    }
                                }
                            }
                        } else {
                            // articleType 4 follows the cover link; other articles open the
                            // Flutter detail page unless they have an ad link, which is then
                            // followed instead.
                            if (item?.articleType != null && item.articleType
                                    ?.toInt() == 4
                            ) {
                                buryingPoint(item)
                                RouteParseUtils.linkJump(
                                    context, item?.coverLinkAddress,
                                    item?.coverLinkJumpMode
                                )
                            } else {
                                if (StringUtils.isEmpty(item?.adLinkAddress)) {
                                    val jumpPond = HashMap<String, Any?>().also {
                                        it.put("sourceDataId", item?.sourceDataId)
                                        it.put("type", item?.type)
                                        it.put("discoveryBuyType", "1")
                                        it.put("discoveryContentType", item?.articleType)
                                    }
                                    JumpUtil.jumpFlutterWithParam(
                                        requireContext(),
                                        "/newPlazaArticleDetails",
                                        jumpPond
                                    )
                                } else {
                                    RouteParseUtils.linkJump(
                                        context, item?.adLinkAddress,
                                        item?.adLinkJumpMode.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This is the same lazily created two-column manager declared below, so the span
                // arrays built from it have length 2.
                val staggeredGridLayoutManager: StaggeredGridLayoutManager =
                    layoutManager
                //找到可以展示的范围
                val range: IntArray = findRangeStaggeredGrid(staggeredGridLayoutManager)
                val start: Int = range.get(0)
                val end: Int = range.get(1)
                // The range is inclusive and may start at -1 or go past the data, hence the bounds
                // check; for example, range [-1, 6] with 5 items adds items 0 to 4 only.
                for (i in start..end) { //开始遍历展示的item
                    if (i >= 0 && mAdapter.getData().size > i) {
                        val item: ArticleBean = mAdapter.getData().get(i)
                        // 这个item就是 当前正在显示的item
                        // 未曝光过的加入曝光列表
                        if (articleList != null && articleList?.contains(item) == true) continue
                        articleList?.add(item)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Returns true once after isNeedRefresh is set, clearing the flag; otherwise it allows a load
     * only if the base class has not loaded yet.
     */
    override fun isCanLoadX(): Boolean {
            if (isNeedRefresh) {
                isNeedRefresh = false
                return true
            }
            return !mHasLoadOnceX
        }

    override val layoutManager: StaggeredGridLayoutManager by lazy {
        // Two columns, scrolling vertically; findRangeStaggeredGrid depends on this span count.
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    @Subscribe
    fun eventMessage(bean: PageNumberBean) {
        when (bean.int) {
            // Only page number 0 uploads the exposures; any other value is ignored.
            0 -> buryingPointBath()
        }
    }

    var refreshItemIndex = -1

    @Subscribe
    fun eventMessage(bean: MyHomepageRefreshBean) {
        // Acts only while an opened item is remembered, toggles its like flag locally without a
        // network call, then forgets the index so a repeated event has no effect.
        if (refreshItemIndex >= 0) {
            (mAdapter.data.get(refreshItemIndex) as ArticleBean).setLikeBool()
            mAdapter.notifyItemChanged(refreshItemIndex)
            refreshItemIndex = -1
        }
    }

    /**
     * 上报埋点
     */
    fun postBuryingPoint() {
        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        // Reports behavior type 22 with no other fields.
        map.put("behaviorType", 22)
        BuryingPointUtils.postBuryingPoint(activity, map as HashMap<String, Any>)
    }

    /**
     * The ITabFragment members below hand the tab, login and selection logic to TabFragmentHelper,
     * passing this fragment.
     */
    override fun getFragment(): Fragment {
        return this
    }

    override fun getTab(): String {
        // Fixed tag string used to identify this tab.
        return "SearchRecommendFragment"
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
