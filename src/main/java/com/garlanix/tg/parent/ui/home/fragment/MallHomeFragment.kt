/*
 * Shows a shop home screen: a collapsible app bar holding a banner, a free-product strip and a row
 * of catalog tags, above a pager with one OfflineCourseNewFragment page per tag. initEventAndUI
 * binds the views, registers on EventBus, sets up the tag adapter and calls load, which asks the
 * presenter for data. getMallXjpSuccess then fills the banner and the free products, and rebuilds
 * the pages when the tag list changes size. mCurrent and mCatalogId are shared by tag clicks,
 * pager selection, the filter button and refresh, and the last three post events naming the
 * current catalog. App bar offsets decide whether pull-to-refresh is allowed, fade the top bar and
 * notify the callbacks in mChildEventCallbacks.
 */
package com.garlanix.tg.parent.ui.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.common.util.DensityUtils
import com.garlanix.tg.im.loader.ImageLoader2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingFragment
import com.garlanix.tg.parent.common.utils.ListUtils
import com.garlanix.tg.parent.common.widget.banner.Banner
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.network.ErrorResponse
import com.garlanix.tg.parent.ui.home.component.IHomeStubEventCallback
import com.garlanix.tg.parent.ui.home.presenter.MallHomePresenter
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct
import com.garlanix.tg.parent.ui.newstore.adapter.Vip4PagerAdapter
import com.garlanix.tg.parent.ui.newstore.adapter.Vip4TagAdapter
import com.garlanix.tg.parent.ui.newstore.bean.FreeProduct
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType
import com.garlanix.tg.parent.ui.newstore.bean.PopuBean
import com.garlanix.tg.parent.ui.newstore.bean.PopuIsShowBean
import com.garlanix.tg.parent.ui.newstore.bean.RefreshShopBean
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean
import com.garlanix.tg.parent.ui.newstore.contract.IVipChildEventCallback
import com.garlanix.tg.parent.ui.newstore.contract.MallHomeContract
import com.garlanix.tg.parent.ui.newstore.fragment.OfflineCourseNewFragment
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService
import com.garlanix.tg.parent.ui.newstore.widget.NoScrollViewPager
import com.garlanix.tg.parent.utils.EventBusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * 小今铺首页fragment
 *
 */
class MallHomeFragment : BaseLoadingFragment<MallHomePresenter>(), MallHomeContract.View,
        IHomeStubEventCallback {
    /**
     * This same list object is passed to Vip4TagAdapter, and initHomeIndicator clears and refills
     * it in place rather than replacing it.
     */
    private var mTagVoList: MutableList<Vip4Bean.CatalogTagList>? = ArrayList() //首页的的分类标签
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private var mVip4PagerAdapter: Vip4PagerAdapter? = null
    private lateinit var mVip4TagAdapter: Vip4TagAdapter
    private val mChildEventCallbacks = mutableListOf<IVipChildEventCallback>()

    /**
     * Stays -1 until the first tag list arrives. Afterwards it lets a rebuild of the pages find
     * the previously selected catalog by its id.
     */
    private var mCatalogId: Int = -1
    /**
     * -1 means no page is selected yet, which is why the click and refresh handlers check that it
     * lies within mTagVoList.indices.
     */
    private var mCurrent: Int = -1 //当前Vp和分类tag的下标

    lateinit var txtToolbarTitle: TextView
    lateinit var mToolbar: Toolbar

    var mBanner: Banner? = null//顶部banner

    companion object {
        /**
         * Values for mAppBarState. Because that field starts at -1, the first offset callback
         * always sends one notification, whatever the state.
         */
        const val STATE_EXPANDED = 1
        const val STATE_COLLAPSED = 2
        const val STATE_INTERMEDIATE = 3
        @JvmStatic
        fun newInstance(): MallHomeFragment {
            return MallHomeFragment()
        }
    }

    /**
     * Pixel distance over which the top bar fades from transparent to white as the app bar scrolls
     * up.
     */
    private val mBannerHeight = DensityUtils.dpToPx(50f)

    /**
     * Makes sure the first tag is picked as the default only on the first build of the pages.
     */
    private var isFirst = false
    lateinit var pager: NoScrollViewPager
    /**
     * True while the app bar is expanded or only part-scrolled. The filter button reads it to
     * decide whether to wait for the collapse animation.
     */
    private var isExpanded = true
    lateinit var rvTag: androidx.recyclerview.widget.RecyclerView
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    lateinit var mAppBarLayout: AppBarLayout


    lateinit var mBannerLayout: androidx.cardview.widget.CardView

    lateinit var mRlTop: RelativeLayout

    private var mAppBarState = -1

    lateinit var mRvFreeProduct: RecyclerView
    lateinit var mRlFreeProduct: RelativeLayout
    /**
     * Comes from the last response and goes into each page's bundle, so getMallXjpSuccess sets it
     * before it builds the pages.
     */
    private var mIsVIp = 0

    /**
     * Shows the free-product strip only when the response flags it. Each call sets a fresh layout
     * manager and a fresh adapter over the response's list.
     */
    private fun initFreeProduct(bean: Vip4Bean) {
        val is_free = bean.isFree
        if (is_free) {
            mRlFreeProduct.visibility = View.VISIBLE
            val freeProductList = bean.getFreeProductList()
            mRvFreeProduct.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = object : BaseQuickAdapter<FreeProduct, BaseViewHolder>(R.layout.item_free_product, freeProductList) {
                override fun convert(helper: BaseViewHolder, item: FreeProduct?) {
                    with(helper) {
                        item?.let {
                            ImageLoader2.loadCircle(getView<ImageView>(R.id.iv), it.coverUrl, R.mipmap.bg_default_banner)
                            // A stock of exactly 0 and any other value set the two overlay views
                            // iv_bg and iv_stock in opposite ways.
                            if (it.stock == 0) {
                                setGone(R.id.iv_bg, true)
                                setGone(R.id.iv_stock, true)
                            } else {
                                setGone(R.id.iv_bg, false)
                                setGone(R.id.iv_stock, false)
                            }
                        }
                    }
                }
            }
            mRvFreeProduct.adapter = adapter
            // The position indexes the list that was captured when this adapter was built. The
            // product id goes to the details screen as a string, together with the mall source
            // type and the whole item.
            adapter.setOnItemClickListener { adapter, view, position ->
                val freeProduct = freeProductList.get(position)
                startActivity(GoodsDetailsAct.getIntent(mActivity, freeProduct.productId.toString(), MaiDianType.SOURCE_MALL_XJP, freeProduct))
            }
        } else {
            mRlFreeProduct.visibility = View.GONE
        }
    }

    /**
     * Rebuilds one page per tag and reselects the current catalog by id. Example: the first call
     * with catalog ids [5, 8, 9] selects id 5 at index 0. If the user then moves to id 8 and a
     * later call brings [8, 9], mCurrent becomes 0. The first call needs a non-empty list, because
     * it reads element 0.
     */
    private fun initHomeIndicator(tagVoList: List<Vip4Bean.CatalogTagList>) {
        Timber.e("屏幕宽：" + ScreenUtils.getScreenWidth() + ",width dp:" + SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()))
        if (!isFirst) {
            isFirst = true
            mCatalogId = tagVoList.get(0).catalogId
            mCurrent = 0
        }
        // mFragmentList is the list held by the pager adapter, so it is refilled in place and then
        // the adapter is notified further down.
        mFragmentList.clear()
        mChildEventCallbacks.clear()
        var i = 0
        val size = tagVoList.size
        while (i < size) {
            val bundle = Bundle()
            // These bundle keys carry the tag data, the catalog id, the VIP flag and the source
            // type into each page.
            bundle.putSerializable("FilterList", tagVoList[i])
            bundle.putString("catalogId", tagVoList[i].catalogId.toString())
            bundle.putInt("isVip", mIsVIp)
            bundle.putSerializable(BaiduStatService.MaiDianType, MaiDianType.SOURCE_MALL_XJP)

            val fragment = OfflineCourseNewFragment.newInstance(bundle)

            mFragmentList.add(fragment)

            if (mCatalogId == tagVoList[i].catalogId) {
                mCurrent = i
            }
            i++
        }
        mTagVoList!!.clear()
        mTagVoList!!.addAll(tagVoList)

        // The adapter and page listener are set up only once. offscreenPageLimit covers the page
        // count of that first build, so those pages are kept alive.
        if (mVip4PagerAdapter == null) {
            mVip4PagerAdapter = Vip4PagerAdapter(childFragmentManager, mFragmentList)
            pager.setNoScroll(true)
            pager.setSwitchAnimation(false)
            pager.adapter = mVip4PagerAdapter
            pager.offscreenPageLimit = mFragmentList.size
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Keeps the shared selection state in step with the pager, which is never swiped
                // because setNoScroll(true) is set.
                override fun onPageSelected(position: Int) {
                    mCatalogId = mTagVoList!![position].catalogId
                    mCurrent = position
                }
            })

        } else {
            mVip4PagerAdapter!!.notifyDataSetChanged()
            pager.currentItem = mCurrent
        }

        // Highlights the tag that matches the selected page.
        mVip4TagAdapter.setChoose(mCurrent)
    }

    /**
     * Assigns every lateinit view field that later code uses, so it has to run before any listener
     * fires or data arrives.
     */
    private fun initViews() {
        mView?.run {
            rvTag = findViewById(R.id.rv_tag)!!
            pager = this.findViewById(R.id.pager)!!
            mSwipeRefreshLayout = this.findViewById(R.id.swipe_RefreshLayout_news)!!
            mAppBarLayout = this.findViewById(R.id.appbar_layout)!!
            mToolbar = findViewById(R.id.toolbar)!!
            txtToolbarTitle = findViewById(R.id.txt_toolbar_title)!!
            txtToolbarTitle.text = "小今铺"
            mToolbar.setNavigationOnClickListener { mActivity.finish() }

            mBannerLayout = findViewById(R.id.rl_banner)!!
            mBanner = findViewById(R.id.banner)!!
            mRlTop = findViewById(R.id.rl_top)!!
            mRvFreeProduct = findViewById(R.id.rv_free_product)!!
            mRlFreeProduct = findViewById(R.id.rl_free_product)!!
            tvScreen = findViewById(R.id.tv_screen)!!
            tvScreen.setOnClickListener {
                // The filter popup is opened only when the current catalog has a non-empty
                // tagVoList of filter options.
                if (null != mTagVoList && mCurrent in mTagVoList!!.indices && null != mTagVoList!![mCurrent] && null != mTagVoList!![mCurrent].tagVoList && mTagVoList!![mCurrent].tagVoList.size != 0) {
                    if (isExpanded) {
                        if (mAppBarLayout.isEnabled) {

                        }
                        // The app bar is always collapsed before the popup is requested. When it
                        // was expanded, the request is delayed by 300 ms.
                        mAppBarLayout.setExpanded(false)
                        isExpanded = false
                        // 等待折叠动画结束后再打开筛选弹窗
                        Handler().postDelayed({
                            // The PopuBean event carries the current catalog id as a string, with
                            // isOpen set to true.
                            val popu = PopuBean()
                            popu.setCatalogId("" + mTagVoList!![mCurrent].catalogId)
                            popu.isOpen = true
                            EventBus.getDefault().post(popu)
                        }, 300)
                    } else {
                        mAppBarLayout.setExpanded(false)
                        isExpanded = false
                        val popu = PopuBean()
                        popu.setCatalogId("" + mTagVoList!![mCurrent].catalogId)
                        popu.isOpen = true
                        EventBus.getDefault().post(popu)
                    }
                } else {
                    // With no filter options, the button goes back to its gray icon and text, and
                    // a toast is shown.
                    val drawable = this.resources.getDrawable(R.mipmap.screen_gray)
                    tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    tvScreen.setTextColor(Color.parseColor("#666666"))
                    ToastHelper.showToast("没有筛选项")
                }
            }
        }


        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // First tells listeners which catalog to refresh, but only when a valid page is selected,
        // and then reloads the shop data in every case.
        mSwipeRefreshLayout.setOnRefreshListener {
            if (mCurrent in mTagVoList!!.indices) {
                val bean = RefreshShopBean()
                bean.catalogId = "" + mTagVoList!![mCurrent].catalogId
                EventBus.getDefault().post(bean)
            }

            load()
        }
        // verticalOffset is 0 when the app bar is fully expanded and negative as it scrolls up.
        // Pull-to-refresh is enabled only at the top, and a refresh spinner that is running is
        // stopped once scrolling starts.
        mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (mSwipeRefreshLayout != null) {
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.isEnabled = true
                } else {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false)
                    }
                    mSwipeRefreshLayout.isEnabled = false
                }
            }
            // Sorts the offset into three states: 0 is expanded, at least the total scroll range
            // is collapsed, anything else is intermediate. Callbacks fire only when the state
            // changes, not on every pixel.
            if (verticalOffset == 0) {
                isExpanded = true
                if (mAppBarState != STATE_EXPANDED) {
                    mAppBarState = STATE_EXPANDED
                    onCollapsedStateChange(STATE_EXPANDED)
                }
            } else if (Math.abs(verticalOffset) >= mAppBarLayout.totalScrollRange) {
                isExpanded = false
                if (mAppBarState != STATE_COLLAPSED) {
                    mAppBarState = STATE_COLLAPSED
                    onCollapsedStateChange(STATE_COLLAPSED)
                }
            } else {
                isExpanded = true
                if (mAppBarState != STATE_INTERMEDIATE) {
                    mAppBarState = STATE_INTERMEDIATE
                    onCollapsedStateChange(STATE_INTERMEDIATE)
                }
            }
            // Example: with mBannerHeight at 150 px, an offset of -75 gives a fraction of 0.5, so
            // the colour is halfway between transparent white and the white resource. Past 150 px
            // it stays fully white.
            if (Math.abs(verticalOffset) <= mBannerHeight) {
                var fraction = Math.abs(verticalOffset).toFloat() / mBannerHeight
                mRlTop.setBackgroundColor(ColorUtils.blendARGB(Color.parseColor("#00FFFFFF"), ContextCompat.getColor(this.mActivity, R.color.white), fraction))
            } else {
                mRlTop.setBackgroundColor(ColorUtils.blendARGB(Color.parseColor("#00FFFFFF"), ContextCompat.getColor(this.mActivity, R.color.white), 1f))
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mall_home
    }

    override fun initPresenter(): MallHomePresenter {
        return MallHomePresenter()
    }

    /**
     * 更新标签栏的展开和折叠状态到respective的[IVipChildEventCallback]
     * @param state [STATE_EXPANDED] | [STATE_COLLAPSED] | [STATE_INTERMEDIATE]
     */
    private fun onCollapsedStateChange(state: Int) {
        if (!ListUtils.isEmpty(mChildEventCallbacks)) {

            for (vipChildEventCallback in mChildEventCallbacks) {
                vipChildEventCallback.onCollapsedStateChange(state)
            }
        }
    }

    /**
     * 关闭刷新
     */
    private fun onRefreshComplete() {
        // Stops the spinner only if it is running. Both the success and the failure paths of a
        // load call this.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false)
        }
    }

    override fun onLoadingSucceed(data: Any?) {

    }


    lateinit var tvScreen: TextView

    /**
     * The order matters: initViews must assign rvTag, pager and tvScreen before the adapter and
     * its listener use them, and load comes last.
     */
    override fun initEventAndUI() {
        super.initEventAndUI()
        EventBusUtils.register(this)

        initViews()


        mVip4TagAdapter = Vip4TagAdapter(context, mTagVoList)
        mVip4TagAdapter.setOnVip4PagerListener { item, position ->
            if (mCurrent != position) {
                mCatalogId = item.catalogId
                mCurrent = position
                // The pager is moved, the filter button is reset to gray, and a PopuBean with
                // isOpen false is posted for the newly selected catalog.
                pager.currentItem = mCurrent

                val drawable = this.resources.getDrawable(R.mipmap.screen_gray)
                tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                tvScreen.setTextColor(Color.parseColor("#666666"))
                val popu = PopuBean()
                popu.setCatalogId("" + mTagVoList!![mCurrent].catalogId)
                popu.isOpen = false
                EventBus.getDefault().post(popu)
            }
        }

        rvTag.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvTag.adapter = mVip4TagAdapter

        load()
    }


    /**
     * 获取小今铺数据
     */
    override fun load() {
        mPresenter.getMallXjp()
    }


    /**
     * Sets isExpanded at once instead of waiting for the offset listener to report the collapse.
     */
    override fun collapse() {
        if (mAppBarLayout != null) {
            isExpanded = false
            mAppBarLayout.setExpanded(false)
        }
    }

    override fun slideTop(isSlide: Boolean) {

    }

    override fun switchLocation() {

    }

    /**
     * True only when fully collapsed; the intermediate state returns false.
     */
    override fun isCollapse(): Boolean {
        return mAppBarState == STATE_COLLAPSED
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initEventAndUI.
        EventBusUtils.unregister(this)

    }

    /**
     * 弹窗显示事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: PopuIsShowBean) {
        // Keeps the filter button's icon and text colour in step with the popup being shown or
        // hidden. Runs on the main thread.
        if (messageEvent.isShow) {
            //筛选自定义弹窗显示

            val drawable = this.resources.getDrawable(R.mipmap.shaixuan_blue)
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            tvScreen.setTextColor(Color.parseColor("#FF0C64F4"))
        } else {

            val drawable = this.resources.getDrawable(R.mipmap.screen_gray)
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            tvScreen.setTextColor(Color.parseColor("#666666"))
        }
    }

    override fun getMallXjpSuccess(
        success: Boolean,
        data: Vip4Bean?,
        errorResponse: ErrorResponse?
    ) {
        // When success comes with null data, loading is still marked complete and the refresh
        // spinner still stops.
        if (success) {
            data?.run {
                this@MallHomeFragment.mIsVIp = this.isVip
                if (ListUtils.isEmpty(data.banner)) {
                    mBannerLayout.visibility = View.GONE
                } else {
                    mBannerLayout.visibility = View.VISIBLE
                    mBanner?.initBanner(data.banner)
                }

                initFreeProduct(data)
                // The pages are rebuilt only when there are no tags yet or the count has changed.
                // A response with the same number of tags but different content keeps the existing
                // pages.
                if (mTagVoList == null || mTagVoList!!.isEmpty()) {
                    initHomeIndicator(data.catalogTagList)
                } else {
                    if (data.catalogTagList.size != mTagVoList!!.size) {
                        initHomeIndicator(data.catalogTagList)
                    }
                }
            }
            onLoadingComplete()
            onRefreshComplete()
        } else {
            // The override below also stops the refresh spinner, so a failed pull-to-refresh does
            // not keep spinning.
            onLoadingFailure(errorResponse)
        }
    }

    override fun onLoadingFailure(errorResponse: ErrorResponse?) {
        super.onLoadingFailure(errorResponse)
        onRefreshComplete()
    }

    override fun onStart() {
        super.onStart()
        // Banner autoplay follows the fragment's start and stop, and only when the banner is
        // visible, that is, when the last response had banner items.
        if (null != mBanner && mBanner!!.visibility == View.VISIBLE) {
            mBanner!!.start()
        }
    }

    override fun onStop() {
        super.onStop()
        if (null != mBanner && mBanner!!.visibility == View.VISIBLE) {
            mBanner!!.stopAutoPlay()
        }
    }

}
