/*
 * Drives the home tab: a page-one load fetches a header (child card, banners, two grids of menu
 * buttons, an activity list and a payment notice) together with the first page of feed items, and
 * later pages fetch only feed items, using the last loaded item's id as a cursor. getData stores
 * mSchoolId, mChildId, hasChild and the header bean, and the click handlers later read them, so
 * grid and payment clicks depend on a successful load. Activity results with request code 100
 * bring back a school id and trigger a reload, and code 200 marks a finished login. EventBus
 * events update the counts of the feed item last opened through keClick. A scroll listener reports
 * exposure of promoted feed items once per position, tracked in mSMap.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.google.android.material.tabs.TabLayout
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.api.home.Advertisement
import com.garlanix.tg.parent.api.home.ChildrenInfo
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.permissions.PermissionComponent
import com.garlanix.tg.parent.common.permissions.Permissions
import com.garlanix.tg.parent.common.permissions.PermissionsHelper
import com.garlanix.tg.parent.common.utils.ActivityStackUtils
import com.garlanix.tg.parent.common.utils.AppUtils
import com.garlanix.tg.parent.common.utils.BuryingPointUtils
import com.garlanix.tg.parent.common.utils.ListUtils
import com.garlanix.tg.parent.common.utils.PreferenceHelper
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.widget.banner.Banner
import com.garlanix.tg.parent.common.widget.loading.ILoadingView
import com.garlanix.tg.parent.databinding.FragmentHomeF1Binding
import com.garlanix.tg.parent.flutter.TGFlutterActivity
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.network.ErrorFactory
import com.garlanix.tg.parent.network.ErrorResponse
import com.garlanix.tg.parent.storage.AppSettings
import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.ui.child.circle.activity.CircleDetailActivity
import com.garlanix.tg.parent.ui.h5.CommonH5WithoutToolbarActivity
import com.garlanix.tg.parent.ui.h5.CommonH5Activity
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity
import com.garlanix.tg.parent.ui.home.base.BaseHomeKeFragment
import com.garlanix.tg.parent.ui.home.bean.AcademicUpgradeBean
import com.garlanix.tg.parent.ui.home.bean.AssociationReminderChildrenBean
import com.garlanix.tg.parent.ui.home.bean.ExpItem
import com.garlanix.tg.parent.ui.home.utils.DataUtil
import com.garlanix.tg.parent.ui.home.utils.LocationUtil
import com.garlanix.tg.parent.ui.home.utils.UserLoginUtil
import com.garlanix.tg.parent.ui.home.viewmodel.HomeVM
import com.garlanix.tg.parent.ui.home.widget.HomeLoadingView
import com.garlanix.tg.parent.ui.home.widget.RelationDialog
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.newstore.activity.ChooseSchoolActivity
import com.garlanix.tg.parent.ui.newstore.adapter.BaseMultipleAdapter
import com.garlanix.tg.parent.ui.newstore.adapter.HomeListActivityAdapter
import com.garlanix.tg.parent.ui.newstore.adapter.KeAdapter
import com.garlanix.tg.parent.ui.newstore.adapter.KeListAdapter
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeHeaderBean
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean
import com.garlanix.tg.parent.ui.newstore.bean.HomecourseList
import com.garlanix.tg.parent.ui.newstore.bean.KeDetailCommentEvent
import com.garlanix.tg.parent.ui.newstore.bean.KeDetailLikeEvent
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType
import com.garlanix.tg.parent.ui.newstore.bean.SearchEventBean
import com.garlanix.tg.parent.ui.newstore.dialog.BillboardDialog
import com.garlanix.tg.parent.ui.newstore.dialog.KeCommentDialog
import com.garlanix.tg.parent.ui.newstore.dialog.SemesterUpgradeDialog
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils
import com.garlanix.tg.parent.ui.oauth.activity.OauthLoginActivity
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import com.garlanix.tg.parent.utils.EventBusUtils
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import de.hdodenhof.circleimageview.CircleImageView
import io.flutter.embedding.android.FlutterFragmentActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.device.AppPrefs
import timber.log.Timber

class HomeKeFragment : BaseHomeKeFragment<HomeVM, FragmentHomeF1Binding>(),
    ITabFragment {
    /**
     * Set to true each time the user is sent off to log in or to change the selected child.
     */
    private var mIsRefresh = false
    /**
     * Set by onActivityResult after a successful login (request 200); getData consumes it once to
     * send a user with no bound child straight to child selection.
     */
    private var mIsLogin = false
    /**
     * Set when the back-to-top button is tapped, so the scroll listener hides the button once the
     * list is back below position 30.
     */
    private var mIsScrollTop = false
    /**
     * Latest header from getData. Grid item clicks and the payment link read it, and some of those
     * reads use !!, so they need a finished load.
     */
    private var mHomeKeHeaderBean: HomeKeHeaderBean? = null
    /**
     * Copied from the header's child info on every successful page-one load; null when the account
     * has no child attached to the home page.
     */
    private var childrenInfo: ChildrenInfo? = null

    /**
     * 公告brief
     */
    private var advertisement: Advertisement? = null
    /**
     * Cleared by startAnimationOne and set again by startAnimationTwo when an earlier slide-out
     * animator exists.
     */
    private var isAnimationState = true
    /**
     * Header card views, looked up from mHeaderView in initEventAndData and filled by getData when
     * the child has a school name.
     */
    private var tvChildName: TextView? = null
    private var tvClassName: TextView? = null
    private var tvChildSchoolName: TextView? = null
    private var imgHead: CircleImageView? = null
    /**
     * Adapter for the first grid of header buttons (homepageBar1List); keHeadBarAdapter_1 below
     * serves homepageBar2List.
     */
    private var keHeadBarAdapter: KeListAdapter? = null
    private var keHeadBarAdapter_1: KeListAdapter? = null
    private var homeListActivityAdapter: HomeListActivityAdapter? = null
    /**
     * Data behind homeListActivityAdapter. Both of its click listeners index this list by adapter
     * position, so it must hold the same items in the same order as the adapter.
     */
    private var resHomeKindActivity: List<HomecourseList?>? = null
    /**
     * Filled from the system config only when integralSwitch is "1"; while it is empty, the daily
     * sign entry shows a toast instead of opening a page.
     */
    private var checkInPageUrl: String? = null

    /**
     * Views and bean of the feed item last opened in CircleDetailActivity through keClick; the
     * like and comment EventBus handlers update them when the detail page reports a change.
     */
    private var mIvLike: ImageView? = null
    private var mTvLike: TextView? = null
    private var mTvComment: TextView? = null
    private var mClickHomeKeListBean: HomeKeListBean? = null
    private var mHeadBanner: Banner? = null
    /**
     * Child id sent with sign-up and upgrade requests; it stays 0 until a header arrives whose
     * child has a school name.
     */
    private var mChildId = 0
    /**
     * School id sent to every list request. It starts at -100 and is replaced by the header's
     * child, by a child switch result (request 100) or by SearchEventBean. dispatchAction treats
     * -9 as registration closed, and onActivityResult uses -2 to mean no id came back.
     */
    private var mSchoolId = -100
    /**
     * Chooses the registration route: true opens /selectRegistration with isFlutter=0, false opens
     * /SignUpList. A header without the flag keeps the previous value.
     */
    var schoolRegistrationPlanNew = false
    val mLayoutHomeEmpty: NestedScrollView by lazy {
        // Empty-state views are looked up lazily from the root with !!, so a missing id throws on
        // first access rather than at creation.
        bindingView.root.findViewById<NestedScrollView>(R.id.layout_home_empty)!!
    }
    val mBtConfirm: Button by lazy {
        bindingView.root.findViewById<Button>(R.id.bt_confirm)!!
    }
    val mEmptyBanner: Banner by lazy {
        bindingView.root.findViewById<Banner>(R.id.empty_banner)!!
    }
    val mHomeEmptyTitle: TextView by lazy {
        bindingView.root.findViewById<TextView>(R.id.home_empty_title)!!
    }

    val mHomeEmptySubTitle: TextView by lazy {
        bindingView.root.findViewById<TextView>(R.id.home_empty_sub_title)!!
    }

    val tvWelcomCooperation: TextView by lazy {
        bindingView.root.findViewById<TextView>(R.id.tv_welcom_cooperation)!!
    }

    /**
     * Created on the first getAdapter call; the scroll listener and the exposure helpers
     * dereference it with !!.
     */
    private var mKeAdapter: KeAdapter? = null
    /**
     * From the header's isHaveChildren. It gates the notification prompt and decides between
     * opening child selection and the add-child flow.
     */
    private var hasChild = false
    /**
     * Set on the first initBillBoard call, so later successful ad responses go to the notification
     * prompt instead of another billboard.
     */
    private var isBillShow = false

    private var isVisibleToUserNew = false

    /**
     * 通知弹窗只弹一次
     */
    private var onceNotificationDialog = false

    private var isShowPromotionNewDialog = false
    override fun getLayoutId(): Int = R.layout.fragment_home_f1

    /**
     * 待支付提示
     */
    val llOwePay: LinearLayout by lazy {
        // Payment reminder bar, made visible by getData only when bottomPaymentNotify.showFlag is
        // 1.
        bindingView.root.findViewById<LinearLayout>(R.id.ll_owe_pay)!!
    }
    val tvOweName: TextView by lazy {
        bindingView.root.findViewById<TextView>(R.id.tv_owe_name)!!
    }

    /**
     * 签到相关
     */
    val flDailySign: FrameLayout by lazy {
        // Daily sign entry; its click, wired in onViewClicked, opens checkInPageUrl.
        bindingView.root.findViewById<FrameLayout>(R.id.fl_daily_sign)!!
    }
    val ivDailySign: ImageView by lazy {
        bindingView.root.findViewById<ImageView>(R.id.iv_daily_sign)!!
    }
    val dailySignPoint: TextView by lazy {
        bindingView.root.findViewById<TextView>(R.id.tv_point)!!
    }
    val ivTop: ImageView by lazy {
        bindingView.root.findViewById<ImageView>(R.id.iv_top)!!
    }

    /**
     * Created on first use, which is the permission-granted callback in checkPermission. It is
     * registered as a lifecycle observer at creation so it follows this fragment's lifecycle.
     */
    val mLocationUtil: LocationUtil by lazy {
        LocationUtil { }.also { lifecycle.addObserver(it) }
    }
    /**
     * Maps a zero-based feed item index to true once its exposure has been reported. loadNext
     * clears it on page one, so a full reload reports items again.
     */
    private val mSMap = SparseArray<Boolean>()
    /**
     * Wires everything that doesn't depend on data: the EventBus registration, the login observer,
     * the root click listeners, the header views and adapters, and the scroll listener. Data
     * arrives later through load and loadNext.
     */
    override fun initEventAndData() {
        super.initEventAndData()
        EventBusUtils.register(this)
        lifecycle.addObserver(UserLoginUtil { mIsRefresh = true })
        onViewClicked()
        // The check-in URL is kept only while the points switch is on, so turning the switch off
        // in config leaves the daily sign click with the toast branch.
        viewModel.getSystemConfi().observe(this) {
            if ("1" == it.result?.integralSwitch) checkInPageUrl = it.result?.checkInPageUrl
        }
        //banner
        mHeadBanner = mHeaderView.findViewById<Banner>(R.id.banner)
        // Tapping the child card opens the Flutter child picker without a request code, so the
        // result doesn't come back through onActivityResult.
        llChild.setOnClickListener {
            // 跳转到flutter
            mIsRefresh = true
            // Each navigation away from this page writes "true" under this cache key before
            // leaving; the about-us link writes an empty string instead.
            CacheManager.getInstance().putString("index_find_jump", "true")
            val url = TGFlutterActivity.getFlutterUrl("/selectChild")
            startActivity(
                FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java).initialRoute(url)
                    .build(requireContext())
            )
        }
        imgHead = mHeaderView.findViewById<View>(R.id.img_head) as CircleImageView
        tvChildName = mHeaderView.findViewById<View>(R.id.tv_child_name) as TextView
        tvClassName = mHeaderView.findViewById<View>(R.id.tv_class_name) as TextView
        tvChildSchoolName = mHeaderView.findViewById<View>(R.id.tv_child_school_name) as TextView
        keHeadBarAdapter = KeListAdapter()
        // Grid clicks resolve the tapped entry from the current header's homepageBar1List, which
        // throws if no header has loaded yet.
        keHeadBarAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int ->
            dispatchAction(position, mHomeKeHeaderBean!!.homepageBar1List!!)
        }
        rvHeadBarList.adapter = keHeadBarAdapter

        keHeadBarAdapter_1 = KeListAdapter()
        keHeadBarAdapter_1!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int ->
            dispatchAction(position, mHomeKeHeaderBean!!.homepageBar2List!!)
        }
        rvHeadBarList_1.adapter = keHeadBarAdapter_1


        rv_activity .layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        homeListActivityAdapter = HomeListActivityAdapter()
        // Opens the quality course detail page in Flutter. If the item already carries
        // timetableToQualityId it opens at once; otherwise it fetches the id first, stores it on
        // the item and then opens the page.
        homeListActivityAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int ->
            val homecourseList = resHomeKindActivity?.get(position)
            CacheManager.getInstance().putString("index_find_jump", "true")
            if (homecourseList?.timetableToQualityId != null) {
                val map = HashMap<String, Any?>()
                map["courseQualityProductId"] = homecourseList?.courseQualityProductId
                map["courseId"] = homecourseList?.courseId
                map["schoolStudentId"] = homecourseList?.schoolStudentId
                map["timetableToQualityId"] = homecourseList?.timetableToQualityId
                map["pathFlag"] = 1
                JumpUtil.jumpFlutterWithParam(requireContext(), "/qualityCourseDetails", map)
                return@setOnItemClickListener
            }
            showLoadingDialog("")
            // The lookup uses the item's two timetable ids; the loading dialog shown just above is
            // dismissed in the observer before any branch runs.
            viewModel.getTimetableToQualityId(homecourseList?.courseQualityProductTimetableId.toString(),homecourseList?.courseTimetableId.toString())
                .observe(this) { bean ->
                    dismissLoadingDialog()
                    if (bean.isSuccess) {

                        if (homecourseList != null) {
                            // Caching the id on the item sends the next tap on this row through
                            // the direct branch without another request. When the request fails,
                            // the page still opens with whatever id the item already had.
                            homecourseList.timetableToQualityId = bean.result
                        }
                    }
                    val map = HashMap<String, Any?>()
                    map["courseQualityProductId"] = homecourseList?.courseQualityProductId
                    map["courseId"] = homecourseList?.courseId
                    map["schoolStudentId"] = homecourseList?.schoolStudentId
                    map["timetableToQualityId"] = homecourseList?.timetableToQualityId
                    map["pathFlag"] = 1
                    JumpUtil.jumpFlutterWithParam(
                        requireContext(),
                        "/qualityCourseDetails",
                       map
                    )

                }


        }
        homeListActivityAdapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?,
            view: View,
            position: Int ->
            if (view.id == R.id.ll_mutil) {
                // Only rows whose descStatus is 7 react to the ll_mutil child click; they open the
                // evaluation report page built from the base URL and the row's
                // finalEvaluationReportId.
                var typeEvaluate = resHomeKindActivity?.get(position)?.descStatus == 7
                if(typeEvaluate){
                    CacheManager.getInstance().putString("index_find_jump", "true")
                    // 跳转到评估详情
                    startActivity(
                        CommonH5ParentActivity.getBrowserIntent(
                            activity,
                            AppSettings.getBaseUrl() + "/webView/index.html#/evaluationReport?id=" + resHomeKindActivity?.get(position)?.finalEvaluationReportId
                        )
                    )
                }

            }
        }
        rv_activity.adapter = homeListActivityAdapter
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Adapter position 0 is the header, so feed item i sits at position i + 1.
                // Exposure is checked only when the last visible position lands on a feed item (1
                // to itemSize). On the first check every item is tested; after that only the item
                // under the last visible position is tested, and only if it hasn't been reported.
                // For example, with 15 items and lastPosition 10, k is 9.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastPosition = layoutManager!!.findLastVisibleItemPosition()
                // 推广条目曝光埋点：首次全量检查，之后只检查最后可见的条目
                if (lastPosition > 0 && mKeAdapter!!.itemSize != 0 && mKeAdapter!!.itemSize + 1 > lastPosition) {
                    if (mSMap.size() == 0) {
                        val itemSize = mKeAdapter!!.itemSize
                        for (i in 0 until itemSize) {
                            // Passes i + 1 as the adapter position; startMai subtracts 1 again to
                            // reach the item index.
                            judeMai(i, mKeAdapter!!.map[i], i + 1)
                        }
                    } else {
                        val k = lastPosition - 1
                        if (mSMap[k] == null || !mSMap[k]!!) {
                            judeMai(k, mKeAdapter!!.map[k], lastPosition)
                        }
                    }
                }
                // The back-to-top button appears once the last visible position passes 30 and
                // hides again below 30. At exactly 30 neither branch runs, so the button keeps its
                // state.
                if (lastPosition > 30 && bindingView.topImage.visibility == View.GONE) {
                    bindingView.topImage.visibility = View.VISIBLE
                } else if (lastPosition < 30 && (mIsScrollTop || bindingView.topImage.visibility == View.VISIBLE)) {
                    mIsScrollTop = false
                    bindingView.topImage.visibility = View.GONE
                }
            }
        })

        tvWelcomCooperation.setOnClickListener {
            CacheManager.getInstance().putString("index_find_jump", "")
            startActivity(
                CommonH5ParentActivity.getBrowserIntent(
                    requireContext(), "schoolWeb/#/pagesVice/aboutUs/aboutUs", true
                )
            )
        }
        // Names this list for Baidu statistics, so its item events are grouped under that label.
        StatService.setListName(mRecyclerView, "学生课堂动态")
        // Marks the jump so that the scroll listener hides the button when the list passes back
        // under position 30.
        bindingView.topImage.setOnClickListener {
            mIsScrollTop = true
            mRecyclerView.smoothScrollToPosition(0);
        }
    }


    /**
     * 跳转到选择宝贝列表界面
     */
    fun jumpChildListOrAddChild() {
        // Asks the server for the account's children. A non-empty list opens the Flutter child
        // picker; a failed call or an empty list opens the add-child flow. Both use request code
        // 100, so the chosen school id returns through onActivityResult.
        viewModel.getChildrenList().observe(this) {
            if (it.isSuccess && it.result!=null && (it.result as List<*>).size>0) {
                val url = TGFlutterActivity.getFlutterUrl("/selectChild")

                startActivityForResult(
                     FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java).initialRoute(url).build(requireContext()),
                    100
                )
            } else {
                JumpUtil.jumpChildNumber(requireActivity(), "1", 100)
            }
        }
    }

    /**
     * Loads page one: a single request returns the header, the activity list and the first feed
     * page. A header with no child or no school name switches to the empty layout; otherwise the
     * child card is filled. The grids, the payment bar, the ad or notification prompt and the
     * location check follow, and the feed goes to the base class last.
     */
    fun getData() {

        showLoadingDialog("")
        // The loading dialog stands in for the swipe spinner during this load, so any running
        // spinner is stopped first.
        if (mSwipeRefreshLayout.isRefreshing) {
            mSwipeRefreshLayout.isRefreshing = false
        }
        viewModel.getData(currentPage, getPageSize(), mSchoolId).observe(this) { response ->
            dismissLoadingDialog()
            if (response.isSuccess) {
                onLoadingComplete()
                if (currentPage == 1) {

                    // A fresh first page starts at the top, so the back-to-top button is hidden.
                    bindingView.topImage.visibility = View.GONE

                }
                mHomeKeHeaderBean = response.result?.paramsHeader
                // The elvis operator keeps the last known flag when the header or the field is
                // missing.
                schoolRegistrationPlanNew = response.result?.paramsHeader?.schoolRegistrationPlanNew ?: schoolRegistrationPlanNew
                resHomeKindActivity = response.result?.resHomeKindActivity
                // The activity list is replaced only when the response carries one; a missing list
                // leaves the previous rows in place.
                resHomeKindActivity?.let {
                    homeListActivityAdapter?.setItems(it)
                    homeListActivityAdapter?.notifyDataSetChanged()
                }
                if (mHomeKeHeaderBean != null) {

                    childrenInfo = mHomeKeHeaderBean?.childrenInfo
                    // The header must carry isHaveChildren; a null value throws here.
                    hasChild = mHomeKeHeaderBean?.isHaveChildren!!
                    // Three cases follow: no child info shows the sign-up empty state and may
                    // redirect; a child with a school name fills the card and shows the list; a
                    // child without a school name shows the same empty state without the
                    // post-login redirect.
                    if (mHomeKeHeaderBean?.childrenInfo == null) {
                        HomeKeFragment.isSchool = false
                        val list = DataUtil.showBanner()
                        setEmptyLayout(true)
                        mEmptyBanner.initBanner(list, true)
                        mHomeEmptyTitle.text = "报名后即可了解校园动态"
                        mHomeEmptySubTitle.visibility = View.GONE
                        mBtConfirm.text = "立即报名"
                        // Runs once after a login result: with children on the account it opens
                        // the Flutter picker, otherwise the add-child flow, both with request code
                        // 100.
                        if (mIsLogin) {
                            mIsLogin = false
                            mIsRefresh = true
                            if (hasChild) {
                                startActivityForResult(
                                    JumpUtil.getFlutterIntent(requireContext(), "/selectChild"),
                                    100
                                )
                            }else{
                                JumpUtil.jumpChildNumber(requireActivity(), "1", 100)
                            }
                        }
                        // A stored school type of -1 sends the user to ChooseSchoolActivity with
                        // request code 100.
                        if (NewsSharedPreferencesUtils.getSchoolType() == -1) {
                            startActivityForResult(
                                ChooseSchoolActivity.getIntent(context),
                                100
                            )
                        }
                    } else if (!StringUtils.isEmpty(
                            mHomeKeHeaderBean?.childrenInfo?.schoolName
                        )
                    ) {
                        // The child's id and school id are stored for later sign-up, upgrade and
                        // list requests; the next loadNext call uses the new mSchoolId.
                        HomeKeFragment.isSchool = true
                        //班级学校名称
                        mChildId = mHomeKeHeaderBean?.childrenInfo!!.id
                        mSchoolId = mHomeKeHeaderBean?.childrenInfo!!.schoolId
                        tvChildName!!.text = mHomeKeHeaderBean?.childrenInfo!!.name ?: ""
                        val imgUrl =
                            mHomeKeHeaderBean?.childrenInfo?.getHeadUrl()
                        Glide.with(requireContext()).load(imgUrl).into(imgHead!!)
                        // 班级名
                        tvClassName!!.text = ((mHomeKeHeaderBean?.childrenInfo?.grade ?: null)
                                .toString() + " " + (mHomeKeHeaderBean?.childrenInfo?.className
                            ?: ""))
                        // The school line falls back to an empty string when the name is null.
                        tvChildSchoolName!!.text =
                            mHomeKeHeaderBean?.childrenInfo?.schoolName
                                ?: ""
                        mHomeEmptySubTitle.visibility = View.GONE
                        setEmptyLayout(false)

                    } else {
                        HomeKeFragment.isSchool = false
                        val list = DataUtil.showBanner()
                        setEmptyLayout(true)
                        mEmptyBanner.initBanner(list, true)
                        mHomeEmptyTitle.setText("报名后即可了解校园动态")
                        mHomeEmptySubTitle.visibility = View.GONE
                        mBtConfirm.setText("立即报名")

                        if (NewsSharedPreferencesUtils.getSchoolType() == -1) {
                            startActivityForResult(
                                ChooseSchoolActivity.getIntent(context),
                                100
                            )
                        }
                    }

                    //banner
                    if (ListUtils.isEmpty(mHomeKeHeaderBean!!.homepageBannerList)) {
                        // With no banner entries the head banner is hidden; with entries it is
                        // rebuilt and looping is turned on.
                        mHeadBanner!!.visibility = View.GONE
                    } else {
                        mHeadBanner!!.initBanner(
                            mHomeKeHeaderBean!!.homepageBannerList, true
                        )
                    }
                // The grid's column count equals the item count for one to three items and is 4
                // otherwise. For example, 2 items give 2 columns, while 0 or 6 items give 4.
                val listSize = mHomeKeHeaderBean?.homepageBar1List?.size ?: 0
                rvHeadBarList.layoutManager = GridLayoutManager(
                    context,
                    if (listSize >= 4 || listSize <= 0) 4 else listSize
                )
                val listSize_1 = mHomeKeHeaderBean?.homepageBar2List?.size ?: 0
                rvHeadBarList_1.layoutManager = GridLayoutManager(
                    context,
                    if (listSize_1 >= 4 || listSize_1 <= 0) 4 else listSize_1
                )
                // Clearing first makes each load replace the grid contents rather than append to
                // them.
                keHeadBarAdapter!!.clear()
                keHeadBarAdapter!!.setItems(mHomeKeHeaderBean?.homepageBar1List)
                keHeadBarAdapter_1!!.clear()
                keHeadBarAdapter_1!!.setItems(mHomeKeHeaderBean?.homepageBar2List)
                // 待支付提示
                val bottomPaymentNotify = mHomeKeHeaderBean!!.bottomPaymentNotify
                // The bar appears only when the notice exists and showFlag is 1; DataUtil then
                // fills in the name text.
                if (bottomPaymentNotify != null && bottomPaymentNotify.showFlag == 1) {
                    llOwePay.visibility = View.VISIBLE
                    DataUtil.setOwnName(tvOweName, bottomPaymentNotify)
                } else {
                    llOwePay.visibility = View.GONE
                }


                // Asks for the school popup ad. The first ad becomes the billboard if none has
                // been shown yet; in every other case, including a failed request, the
                // notification prompt is tried instead.
                viewModel.getAdListV2("schoolpopup").observe(this@HomeKeFragment) { bean ->
                    if (bean.isSuccess) {
                        // Only the first ad in the result is used; an empty list gives null and
                        // leads to the notification prompt.
                        advertisement = (bean.result as MutableList<Advertisement?>?)?.firstOrNull()
                        if (!isBillShow && advertisement != null) {
                            initBillBoard(advertisement)
                        } else {
                            showNotificationDialog()
                        }

                    } else {
                        // 弹出通知开关框
                        showNotificationDialog()
                    }
                }

                // 定位
                checkPermission()

                }

                // The second argument tells the base class whether the returned feed page had any
                // items.
                onHomeKeLoadingSucceed(response.result?.paramsHomeList, !ListUtils.isEmpty(response.result?.paramsHomeList))
            } else {
                onLoadingFailure(ErrorFactory.loadErrorFrom(response.e))
            }
        }
    }

    private fun startAnimationOne() {
        // Cancels the slide-back animation so the two animators don't fight over translationX.
        if (animatorTwo != null) {
            animatorTwo?.cancel()
        }
        // Slides the daily sign layout right by 65 dp over one second. For example, at density 3
        // the target is 195 px.
        animatorOne = ObjectAnimator.ofFloat(
            bindingView.dailySignLayout,
            "translationX",
            65 * resources.displayMetrics.density
        )
        animatorOne?.setDuration(1000)
        animatorOne?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        isAnimationState = false
        animatorOne?.start()
    }

    private fun startAnimationTwo() {
        if (animatorOne != null) {
            animatorOne?.cancel()
            isAnimationState = true
        }
        // Slides the daily sign layout back to its resting place (translationX 0) over one second,
        // after cancelling the slide-out.
        animatorTwo = ObjectAnimator.ofFloat(bindingView.dailySignLayout, "translationX", 0f)
        animatorTwo?.setDuration(1000)
        animatorTwo?.start()
    }

    var animatorTwo: ObjectAnimator? = null
    var animatorOne: ObjectAnimator? = null

    /**
     * The header is inflated once without a parent and handed to KeAdapter as its header view; all
     * header child views are found inside it.
     */
    val mHeaderView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_home_f, null)
    }
    /**
     * Header child views are looked up lazily from mHeaderView and throw on first access if the id
     * is missing.
     */
    val llChild: LinearLayout by lazy { mHeaderView.findViewById<LinearLayout>(R.id.ll_child)!! }
    val rvHeadBarList: RecyclerView by lazy { mHeaderView.findViewById<RecyclerView>(R.id.rv_list)!! }
    val rvHeadBarList_1: RecyclerView by lazy { mHeaderView.findViewById<RecyclerView>(R.id.rv_list1)!! }
    val rv_activity: RecyclerView by lazy { mHeaderView.findViewById<RecyclerView>(R.id.rv_activity)!! }


    private fun setEmptyLayout(isVisibility: Boolean) {
        // The empty layout and the list's loading layout are shown one at a time.
        mLoadingLayout?.visibility = if (!isVisibility) View.VISIBLE else View.GONE
        mLayoutHomeEmpty.visibility = if (isVisibility) View.VISIBLE else View.GONE
        if (isVisibility) {
            // The empty layout takes light status bar icons and the list takes dark ones; both
            // keep the bar transparent and don't fit system windows.
            ImmersionBar.with(requireActivity()).statusBarColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false)
                .init()
            val appPrefs = AppPrefs
            // The cooperation link is shown unless the stored location value is exactly "true".
            tvWelcomCooperation.visibility =
                if (StringUtils.isEmpty(appPrefs.getDxLocation()) || !appPrefs.getDxLocation().equals("true")) View.VISIBLE else View.GONE
        } else {
            ImmersionBar.with(requireActivity()).statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false)
                .init()
        }
    }
    override fun load() {
        // Logged-in users get the normal base load. Everyone else sees the empty layout with a
        // login button; the bt_confirm handler matches the button text to choose the login branch.
        if (UserLoginManager.getInstance().isLoggedIn()) {
            mLoadingLayout?.visibility = View.VISIBLE
            super.load()
        } else {
            val list = DataUtil.showBanner()
            setEmptyLayout(true)
            mEmptyBanner.initBanner(list, true)
            mHomeEmptyTitle.setText("登录后及时了解校园动态")
            mHomeEmptySubTitle.setText("请使用报名时的手机号登录")
            mBtConfirm.setText("登录")
        }
    }

    override fun loadNext(page: Int) {
        Timber.e("-------home--loadNext---io执行前----$page----" + UserLoginManager.getInstance().ssoValue)
        // Page one clears the exposure record and reloads the header and first page together;
        // every other page fetches feed items only.
        if (page == 1) {
            mSMap.clear()
            getData()
        } else {
            homeKeList()
        }
    }

    fun homeKeList() {
        // The cursor is the id of the last loaded item, or 0 for an empty adapter. The cast
        // assumes every adapter data item is a HomeKeListBean.
        val totalId: Long = if (getAdapter().data.size > 0) {
            val homeKeListBean = getAdapter().data[getAdapter().data.size - 1] as HomeKeListBean
            homeKeListBean.id
        } else {
            0
        }
        viewModel.getHomeKeList(currentPage, getPageSize(), mSchoolId, totalId).observe(
            this
        ) { response ->
            if (response.isSuccess) {
                onLoadingComplete()
                onHomeKeLoadingSucceed(response.result, !ListUtils.isEmpty(response.result))
            } else {
                onLoadingFailure(ErrorFactory.loadErrorFrom(response.e))
            }
        }
    }

    override fun addItemDecoration() {
        //不做列表的分割线
    }

    //跳转到不同的位置
    private fun dispatchAction(position: Int, homepageBar2List: List<Advertisement>) {
        // Marks the jump and records the click before routing. The sign-up entry is matched by
        // title: school id -9 shows a closed-registration toast, a child with neither grade nor
        // class name is sent to /inputSchoolNum with isFirst=1, and everything else first asks
        // whether a school-year upgrade popup is due.
        CacheManager.getInstance().putString("index_find_jump", "true")
        homepageBarBuryingPoint(homepageBar2List[position].id)
        if ("报名" == homepageBar2List[position].title) {
            if (mSchoolId == -9) {
                showToast("报名已结束")
            } else {
                val childrenInfo = mHomeKeHeaderBean!!.childrenInfo
                if (childrenInfo?.schoolId != 0 || childrenInfo!!.schoolId != -1) {
                    if (StringUtils.isEmpty(childrenInfo?.grade) && StringUtils.isEmpty(
                            childrenInfo?.className
                        )
                    ) {
                        val map =
                            HashMap<String, Any?>()
                        map["isFirst"] = 1
                        map["childId"] = childrenInfo?.id
                        JumpUtil.jumpFlutterWithParam(requireContext(), "/inputSchoolNum", map)
                        return
                    }
                }
                viewModel.academicUpgrade("" + mSchoolId, "" + mChildId)
                    .observe(this) { bean ->
                        if (bean.isSuccess) {
                            // popupFlag 1 opens the semester upgrade dialog, which goes on to
                            // associationReminderChildren after a confirmed upgrade; any other
                            // value skips straight there.
                            if (bean.result?.popupFlag == 1) {
                               showAcademicUpgradeDialog(bean.result)
                            } else {
                                associationReminderChildren()
                            }
                        } else {
                            showToast(bean.e?.message)
                        }
                    }
            }
        } else {
            dispatchMenuAction(homepageBar2List[position])
        }
    }

    //非报名跳转事件
    private fun dispatchMenuAction(gridMenu: Advertisement) {
        // Every grid entry other than sign-up is routed generically from its advertisement data.
        RouteParseUtils.parseRequest(activity, gridMenu, true)
    }

    //用户行为统计
    fun homepageBarBuryingPoint(id: Int?) {
        // Sends a button-click event with the advertisement id and the home page code. The top
        // activity must be a LifecycleOwner, because the cast throws otherwise.
        val map = HashMap<String, Any?>()
        map["eventCode"] = "button-clicking-event"
        map["advertisementId"] = id
        map["currentPageCode"] = "01_HomePage"
        BuryingPointUtils.buryingPointUserAnalysis(
            ActivityStackUtils.getTopActivity() as LifecycleOwner,
            map as HashMap<String, Any>
        )
    }

    /**
     * 初始化公告弹屏
     */
    private fun initBillBoard(bean: Advertisement?) {
        // The flag is set before the null check, so even a call with no ad blocks later
        // billboards. The dialog shows the ad's thumb, and a tap routes through the ad's own data.
        isBillShow = true
        if (bean == null) {
            return
        }
        val imgUrl = bean.thumb
        val builder: BillboardDialog.Builder? =
            BillboardDialog.Builder(requireContext())
        builder
            ?.setADListener(object : BillboardDialog.Builder.ADListener {
                override fun onClick(dialog: BillboardDialog) {
                    RouteParseUtils.parseRequest(
                        requireContext(),
                        bean
                    )
                }

                override fun onClose() {}
            })!!
            .setText(imgUrl)
            .build()
    }

    /**
     * 定位权限检查：未授权时申请，授权后开始定位
     */
    private fun checkPermission() {
        // Location permission is requested only when some location permission is missing, and
        // location starts only after the user grants all of them; when everything is already
        // granted, nothing happens here.
        val isHave = Permissions.LOCATION.all { PermissionX.isGranted(BaseApplication.getAppContext(), it) }
        if (!isHave) {
            val context = context
            val mediator: PermissionMediator = PermissionX.init(this)
            PermissionComponent.requestLocationThrottled(
                context,
                mediator
            ) { allGranted, _, _ ->
                if (allGranted) {
                    mLocationUtil.startLocation()
                }
            }
        }
    }


    fun switchLocation() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 200 (login) only raises mIsLogin. Request 100 (child switch) reads SchoolId,
        // where -2 means absent, and reloads only when a real id came back. A scan result is
        // routed by its content.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == Activity.RESULT_OK
        ) {
            mIsLogin = true
        }
        if (requestCode == 100 && resultCode == Activity.RESULT_OK
        ) {
            //宝贝切换成功
            mSchoolId = data!!.getIntExtra("SchoolId", -2)
            if (mSchoolId != -2) {
                load()
            }
        } else if (requestCode == REQUEST_CODE_SCAN && data != null) {
            // 扫描二维码回传
            val extras = data.extras
            // The scanned text is parsed as a route. An app-host URL with a non-empty ucode opens
            // in the toolbar-less web page, an OAuth login URL needs a non-empty number, any other
            // app-host URL opens in the regular web page, and everything else goes to the generic
            // parser.
            val routeUrl = extras?.getString("result")
            try {
                val request = RouteParseUtils.parseRequest(routeUrl)
                if (request != null) {
                    if (!request.params["ucode"].isNullOrEmpty() && RouteParseUtils.isAppHost(request.host)) {
                        val url = routeUrl
                        CommonH5WithoutToolbarActivity.startCommonH5Activity(
                            activity,
                            url,
                            false
                        )
                    } else if (RouteParseUtils.isOauthLogin(routeUrl)) {
                        // An OAuth code without a number stops here with a toast.
                        if (StringUtils.isEmpty(RouteParseUtils.getOauthNumber(routeUrl))) {
                            showToast("无效的授权码")
                            return
                        }
                        startActivity(
                            OauthLoginActivity.getIntent(
                                activity,
                                RouteParseUtils.getOauthNumber(routeUrl)
                            )
                        )
                    } else if (RouteParseUtils.isAppHost(request.host)) {
                        val url = routeUrl
                        CommonH5Activity.startCommonH5Activity(
                            activity,
                            "",
                            url,
                            false
                        )
                    } else {
                        RouteParseUtils.parse(activity, routeUrl)
                    }
                } else {
                    showToast("不能识别该二维码")
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Parsing a malformed code can throw ArrayIndexOutOfBoundsException, which is
                // reported to the user as an unreadable code.
                showToast("不能识别该二维码")
            }
        }
    }

    fun associationReminderChildren() {
        // Asks whether other children at this school should be linked. A non-empty list opens
        // RelationDialog; otherwise the registration route opens for the current school and child.
        // A failed request does nothing.
        viewModel.getAssociationReminderChildren(
            "" + mSchoolId,
            "" + mChildId
        ).observe(this) { response ->
            if (response.isSuccess) {
                if (response.result != null && response.result?.getAssociationReminderChildrenList()!!.size > 0) {
                    showRelationDialog(
                        response.result?.getAssociationReminderChildrenList()!!,
                        response.result?.schoolName + ""
                    )
                } else {
                    val map = HashMap<String, Any?>()
                    map["schoolId"] = mSchoolId
                    map["childId"] = mChildId
                    val route: String
                    // The new registration plan opens /selectRegistration with isFlutter=0; the
                    // older plan opens /SignUpList without that key.
                    if (schoolRegistrationPlanNew) {
                        map["isFlutter"] = 0
                        route = "/selectRegistration"
                    } else {
                        route = "/SignUpList"
                    }
                    val url = TGFlutterActivity.getFlutterUrl(route, map)
                    startActivity(   FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java).initialRoute(url).build(requireContext()))
                }
            }
        }
    }

    private fun showRelationDialog(beans: List<AssociationReminderChildrenBean>, schoolName: String) {
        // Choosing a child links and selects it on the server, then opens the registration route
        // using the school id and child id that the server returned.
        val mRelationDialog = RelationDialog(requireContext(), beans, schoolName, activity)
        mRelationDialog.setOnClickRv { item ->
            viewModel.getLinkAndSelect(item).observe(
                this
            ) { bean ->
                if (bean.isSuccess) {
                    val map =
                        HashMap<String, Any?>()
                    map["schoolId"] =
                        bean.result?.school_id
                    map["childId"] = bean.result?.id
                    val route: String
                    if (schoolRegistrationPlanNew) {
                        map["isFlutter"] = 0
                        route = "/selectRegistration"
                    } else {
                        route = "/SignUpList"
                    }
                    val url = TGFlutterActivity.getFlutterUrl(route, map)
                    startActivity(   FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java).initialRoute(url).build(requireContext()))
                }
            }
            // The dialog closes as soon as the request starts, without waiting for the response; a
            // failed link gives no feedback.
            mRelationDialog.dismiss()
        }
        mRelationDialog.show()
    }

    /**
     * 弹出学校学年升级
     */
    private fun showAcademicUpgradeDialog(bean: AcademicUpgradeBean) {
        // Confirming requires a non-empty class id. On success the dialog closes, the result is
        // shown as a toast and the flow continues with the association reminder; on failure the
        // dialog stays open for another try.
        val mRelationDialog =
            SemesterUpgradeDialog(requireActivity(), bean)
        mRelationDialog.setOnClickConfirm { classId: String? ->
            if (classId == null || classId.isEmpty()) {
                showToast("请选择班别")
                return@setOnClickConfirm
            }
            viewModel.confirmAnnIntern(
                "" + mSchoolId,
                "" + mChildId,
                classId
            ).observe(
                this@HomeKeFragment
            ) { bean1 ->
                if (bean1.isSuccess) {
                    mRelationDialog.dismiss()
                    showToast(bean1.result.toString())
                    associationReminderChildren()
                } else {
                    showToast(bean1?.e?.message)
                }
            }
        }
        mRelationDialog.show()
    }

    /**
     * Tab key this fragment registers under; the login and tab-selection hooks below delegate to
     * TabFragmentHelper.
     */
    override fun getTab(): String {
        return "f_home"
    }

    override fun getFragment(): Fragment {
        return this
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

    override fun getEmptyView(parent: ViewGroup): View {
        return super.getEmptyView(parent)
    }

    override fun getEndView(parent: ViewGroup): View {
        return super.getEndView(parent)
    }

    override fun getLoadingView(): ILoadingView {
        // The retry button reloads through load; the manual-location action calls switchLocation.
        val loadingView = HomeLoadingView(requireContext())
        loadingView.setOnRetryClickListener(object : HomeLoadingView.OnRetryClickListener {
            override fun onManualLocation() {
                switchLocation()
            }

            override fun onReload() {
                 HomeKeFragment@load()
            }

        })
        return loadingView
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Installs the custom loading view, and the layout's reload action calls load, so a retry
        // also goes through the login check.
        mLoadingLayout?.setLoadingView(getLoadingView())
        mLoadingLayout?.setReloadListener { load() }
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
    }

    override fun getPageSize(): Int {
        // Page size shared by getData and homeKeList.
        return 15
    }

    /**
     * A search event makes this fragment adopt the stored school id unless it is the -100 default;
     * it doesn't reload by itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: SearchEventBean?) {
        LogUtils.d("SearchEventBean")
        if (NewsSharedPreferencesUtils.getSchoolId() != -100) {
            mSchoolId = NewsSharedPreferencesUtils.getSchoolId()
        }
    }

    override fun onResume() {
        super.onResume()
        // 记录浏览开始时间
        CacheManager.getInstance().putLong("browsing_start_time_key", System.currentTimeMillis())
        // Records the browsing start time on every resume. With a stored token, device management
        // is called when no timestamp is saved or when the current time is at or past the saved
        // one. The comparison is on decimal strings, which matches numeric order for two 13-digit
        // millisecond values.
        val pref = AppPrefs
        if (pref.getToken() != "") {
            val saveTokenTimestamp = pref.getSaveTokenTimestamp()
            if (saveTokenTimestamp == "" || System.currentTimeMillis().toString()
                    .compareTo(saveTokenTimestamp.toString()) >= 0
            ) {
                viewModel.deviceManagement(pref.getToken()!!)
            }
        }
    }

    override fun onLoadingFailure(error: ErrorResponse) {
        // Also dismisses the loading dialog that getData shows, which the base failure handling
        // doesn't know about.
        super.onLoadingFailure(error)
        dismissLoadingDialog()
    }

    override fun onRefreshComplete() {
        // Stops the swipe spinner if it is running and tells the loading layout that the load
        // finished.
        if (mSwipeRefreshLayout?.isRefreshing == true) {
            mSwipeRefreshLayout.isRefreshing = false
        }
        mLoadingLayout?.onLoadingComplete()
    }

    override fun onRefreshFailure(error: ErrorResponse) {
        mLoadingLayout?.onLoadingFailure(error)
    }

    /**
     * 是否已获得 IMEI 相关权限
     */
    private fun judgePermissionDialog(): Boolean {
        // Returns true only if every permission in Permissions.IMEI is granted; an empty list
        // gives true.
        val mPermissions = Permissions.IMEI
        for (item in mPermissions) {
            if (!PermissionX.isGranted(requireContext(), item)
            ) {
                return false
            }
        }
        return true
    }

    override fun isCanLoadX(): Boolean {
        // Returns true unconditionally to the base class's load check.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the changeColor preference's "color" value is "1", saturation is set to 0 for a
        // greyscale look; otherwise it is 1, which leaves colours unchanged. The paint goes onto
        // the hosting activity's decor view through a hardware layer, so the filter covers the
        // whole activity, not just this fragment.
        val paint = Paint()
        val cm = ColorMatrix()
        if (PreferenceHelper(context, "changeColor").getString("color", "0") == "1") {
            cm.setSaturation(0f)
        } else {
            cm.setSaturation(1f)
        }
        paint.colorFilter = ColorMatrixColorFilter(cm)
        activity?.window?.decorView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun onDestroy() {
        // Adds nothing beyond the base teardown.
        super.onDestroy()
    }

    /**
     * 显示消息弹屏
     */
    private fun showNotificationDialog() {
        // Checks run in order: a child exists, the prompt hasn't been shown, the fragment is
        // visible, and the IMEI permissions are granted. The prompt then opens once, only for a
        // logged-in user whose notifications are off.
        if (!hasChild) {
            return
        }
        if (onceNotificationDialog) {
            return
        }
        if (!isVisibleX) {
            return
        }
        if (!judgePermissionDialog()) {
            return
        }
        // 判断通知栏是否开启，没开启才弹
        if (UserLoginManager.getInstance()
                .isLoggedIn && !AppUtils.isNotificationEnabled()
        ) {
            // Set before showing, so the prompt appears at most once per fragment instance.
            onceNotificationDialog = true
            PermissionsHelper.showNotificationDialog(requireActivity(), false)
        }
    }

    override fun enableRefresh(): Boolean {
        // Pull-to-refresh is off; reloading goes through load and the loading layout's reload
        // action.
        return false
    }

    fun onViewClicked() {
        // One listener covers three root views and branches on the clicked id.
        for (id in listOf(R.id.bt_confirm, R.id.tv_to_pay, R.id.fl_daily_sign)) {
            bindingView.root.findViewById<View>(id)!!.setOnClickListener { v ->
                when (v.id) {
                    R.id.bt_confirm -> {
                        CacheManager.getInstance().putString("index_find_jump", "true")
                        mIsRefresh = true
                        // The branch follows the button's current text, which load and getData
                        // set: the login text opens LoginActivity with request 200, and the
                        // sign-up text opens child selection (request 100) or
                        // jumpChildListOrAddChild. In both sign-up cases the choice depends only
                        // on hasChild.
                        if (mBtConfirm.text.toString().contains("登录")) {
                            startActivityForResult(
                                LoginActivity.getIntent(
                                    context,
                                    200
                                ),
                                200
                            )
                        } else if (mBtConfirm.text.toString().contains("立即报名")) {
                            if (childrenInfo == null) {
                                if (hasChild) {
                                    val url = TGFlutterActivity.getFlutterUrl("/selectChild")
                                    startActivityForResult(
                                        FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java).initialRoute(url).build(requireContext()),
                                        100
                                    )
                                } else {
                                jumpChildListOrAddChild()
                                }
                            } else {
                                if (hasChild) {
                                    val url = TGFlutterActivity.getFlutterUrl("/selectChild")
                                    startActivityForResult(
                                        FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java).initialRoute(url)
                                         .build(requireContext()),
                                        100
                                    )
                                } else {
                                    jumpChildListOrAddChild()
                                }
                            }
                        }
                    }
                    R.id.fl_daily_sign -> {
                        CacheManager.getInstance().putString("index_find_jump", "true")
                        // A click source of 1 is stored before the check-in page opens; without a
                        // configured URL a toast is shown instead.
                        if (!StringUtils.isEmpty(checkInPageUrl)) {
                            SPUtils.getInstance().put("clickSource", 1)
                            startActivity(
                                CommonH5ParentActivity.getBrowserIntent(
                                    context,
                                    checkInPageUrl,
                                    "ParentTerminal"
                                )
                            )
                        } else {
                            showToast("入口地址没配置")
                        }
                    }
                    // Opens the payment notice's action URL if the route resolves to an Intent;
                    // with no header or no notice, the tap does nothing.
                    R.id.tv_to_pay -> if (mHomeKeHeaderBean != null && mHomeKeHeaderBean?.bottomPaymentNotify != null) {
                        CacheManager.getInstance().putString("index_find_jump", "true")
                        val targetIntent = RouteParseUtils.getTargetIntent(
                            context,
                            mHomeKeHeaderBean?.bottomPaymentNotify?.actionUrl
                        )
                        if (targetIntent != null) {
                            startActivity(targetIntent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sent back from the detail page after a like. The stored view's number goes up by one and the
     * like model is appended to the stored bean. The like count text must be a plain integer,
     * because parseInt throws otherwise. When no item was opened through keClick, the null-safe
     * calls skip these updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: KeDetailLikeEvent) {
        mIvLike?.setImageResource(R.mipmap.ic_new_ke_link_yes)
        mTvLike?.text = (Integer.parseInt(mTvLike?.text.toString()) + 1).toString()

        //更新数据
        val likeModelListBean = HomeKeListBean.LikeModelListBean()
        likeModelListBean.id = bean.likeModel.id
        likeModelListBean.dateCreated = bean.likeModel.dateCreated
        likeModelListBean.lastUpdated = bean.likeModel.lastUpdated
        likeModelListBean.status = bean.likeModel.status
        // The event's user id is narrowed to Int to fit the list bean.
        likeModelListBean.userId = bean.likeModel.userId.toInt()
        likeModelListBean.userName = bean.likeModel.userName

        // The list is created on demand so that the first like on an item isn't lost.
        if (mClickHomeKeListBean?.likeModelList == null) {
            mClickHomeKeListBean?.likeModelList = java.util.ArrayList()
        }
        mClickHomeKeListBean?.likeModelList?.add(likeModelListBean)
        mClickHomeKeListBean?.isLike = true
    }

    /**
     * Sent back from the detail page after a comment; it adds one to the stored comment count and
     * appends the comment to the stored bean. It dereferences mTvComment and mClickHomeKeListBean
     * with !!, so an item must have been opened through keClick first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: KeDetailCommentEvent) {
        mTvComment!!.text = (Integer.parseInt(mTvComment!!.text.toString()) + 1).toString()

        //更新数据
        val commentModelBean = HomeKeListBean.CommentModelBean()
        commentModelBean.parentId = bean.commentModel.parentId.toString()
        commentModelBean.userName = bean.commentModel.userName
        commentModelBean.userId = bean.commentModel.userId.toString()
        commentModelBean.refUserName = bean.commentModel.refUserName
        commentModelBean.refUserId = bean.commentModel.refUserId.toString()
        commentModelBean.content = bean.commentModel.content
        commentModelBean.dateCreated = bean.commentModel.dateCreated.toString()
        commentModelBean.status = bean.commentModel.status.toString()

        // The list is created on demand so that the first comment on an item isn't lost.
        if (mClickHomeKeListBean!!.commentModelList == null) {
            mClickHomeKeListBean!!.commentModelList =
                ArrayList()
        }
        mClickHomeKeListBean?.commentModelList?.add(commentModelBean)
    }

    /**
     * 条目点击
     */
    private fun keClick(
        ivLike: ImageView?,
        tvLike: TextView?,
        tvComment: TextView?,
        item: HomeKeListBean
    ) {
        // Guests are sent to LoginActivity with request code 0. Items with a jumpUrl are routed: a
        // NewsDetails action opens with an in-school source tag, and any other URL goes to the
        // generic parser. Items without a jumpUrl open CircleDetailActivity after storing the row
        // views for the EventBus handlers.
        CacheManager.getInstance().putString("index_find_jump", "true")
        if (UserLoginManager.getInstance().isLoggedIn) {
            if (!TextUtils.isEmpty(item.jumpUrl)) {
                val request = RouteParseUtils.parseRequest(item.jumpUrl)
                if (request != null && !TextUtils.isEmpty(request.action) && "NewsDetails" == request.action) {
                    val intent = RouteParseUtils.getTargetIntent(
                        context,
                        request,
                        false
                    )
                    // The source tag tells the details page that the visit came from the school
                    // feed, for its statistics.
                    intent.putExtra(
                        BaiduStatService.MaiDianType,
                        MaiDianType.SOURCE_SCHOOL_INSIDE
                    )
                    startActivity(intent)
                } else {
                    //再次解析并执行
                    RouteParseUtils.parseRequest(context, item.jumpUrl)
                }
            } else {
                // Stored so that the like and comment events sent back from the detail page can
                // update this row without a reload.
                mIvLike = ivLike
                mTvLike = tvLike
                mTvComment = tvComment
                mClickHomeKeListBean = item
                startActivity(
                    CircleDetailActivity.getIntent(
                        context,
                        item.id,
                        true
                    )
                )
            }
        } else {
            startActivityForResult(
                LoginActivity.getIntent(
                    context,
                    0
                ), 0
            )
        }
    }

    override fun getAdapter(): BaseMultipleAdapter<*> {
        // Builds the feed adapter once with the shared header view. With setHeaderAndEmpty(true)
        // the header stays visible while the list is empty. Row taps go to keClick, and comment
        // and like taps need a logged-in user.
        if (null == mKeAdapter) {
            mKeAdapter = KeAdapter(requireActivity())
            mKeAdapter!!.setHeaderAndEmpty(true)
            mKeAdapter!!.setHeaderView(mHeaderView)
            mKeAdapter!!.setiKeClickListener(object : KeAdapter.IKeClickListener {
                override fun onClick(
                    position: Int,
                    id: Long?,
                    ivLike: ImageView?,
                    tvLike: TextView?,
                    tvComment: TextView?,
                    bean: HomeKeListBean
                ) {
                    keClick(ivLike, tvLike, tvComment, bean)
                }

                override fun onComment(
                    id: Long?,
                    imageView: ImageView,
                    tvLike: TextView,
                    tvComment: TextView,
                    bean: HomeKeListBean
                ) {
                    if (UserLoginManager.getInstance().isLoggedIn) {
                        //弹出评论窗
                        KeCommentDialog(context!!, id, tvComment, bean, imageView, tvLike).show()
                    } else {
                        CacheManager.getInstance().putString("index_find_jump", "true")
                        startActivityForResult(
                            LoginActivity.getIntent(
                                context,
                                0
                            ),
                            0
                        )
                    }
                }

                override fun onLikeClick(
                    id: Long?,
                    imageView: ImageView,
                    tvLike: TextView,
                    bean: HomeKeListBean
                ) {
                    if (UserLoginManager.getInstance().isLoggedIn) {
                        // A row already marked as liked only shows a toast; otherwise the like is
                        // sent. On success the count goes up by one, the icon changes, the
                        // returned like model is added when the list exists, and the server's
                        // message is shown.
                        if (bean.isLike) {
                            showToast("您已赞过此条动态啦")
                        } else {
                            viewModel.addLikeModel(id!!, bean).observe(
                                this@HomeKeFragment                            ) { response ->
                                if (response.isSuccess) {

                                        //点赞成功
                                        tvLike.text =
                                            (Integer.parseInt(tvLike.text.toString().trim()) + 1).toString()
                                        imageView.setImageResource(R.mipmap.ic_new_ke_link_yes)
                                        bean.isLike = true
                                        val likeModelListBean = response.result
                                        if (likeModelListBean != null) {
                                            bean.likeModelList?.add(likeModelListBean)
                                        }
                                        showToast(response.message)
                                } else {
                                    showToast(response.e?.message)
                                }
                            }
                        }
                    } else {
                        CacheManager.getInstance().putString("index_find_jump", "true")
                        startActivityForResult(
                            LoginActivity.getIntent(
                                context,
                                0
                            ),
                            0
                        )
                    }
                }
            })
        }
        return mKeAdapter!!
    }

    /**
     * 根据Rect判断Item是否展示了一半了
     */
    private fun innerCheckExposureData(holder: ExpItem?): Boolean {
        val rect = Rect()
        // An item counts as exposed when at least half of its measured height is on screen. For
        // example, a 400 px item needs 200 visible px, and 199 px is not enough. A null holder or
        // an item off screen gives false.
        return if (holder == null || !holder!!.itemView.getGlobalVisibleRect(rect)) {
            false
        } else rect.height() >= holder!!.itemView.measuredHeight / 2
    }

    /**
     * 推广条目曝光超过一半时上报埋点
     */
    private fun judeMai(
        position: Int,
       holder: ExpItem?,
        k: Int
    ) {
        // Only item types 3, 4 and 5 are reported, and only once more than half visible. The item
        // is cast to HomeKeListBean with !!, so a null or different item throws.
        val item: Any? = mKeAdapter!!.getItem(position)
        val itemType = (item!! as HomeKeListBean).itemType
        if ((itemType == 3 || itemType == 4 || itemType == 5) && innerCheckExposureData(
                holder
            )
        ) {
            startMai(k)
        }
    }

    /**
     * 广告曝光埋点
     */
    private fun startMai(lastPos: Int) {
        // Turns the adapter position back into an item index by removing the header offset,
        // records it in mSMap and sends the exposure event with the item's source id and name.
        val k = lastPos - 1
        mSMap.put(k, true)
        val item = mKeAdapter!!.getItem(k)
        val sourceld = item!!.sourceld
        val item2 = mKeAdapter!!.getItem(k)
        val sourceName = item2!!.sourceName
        BaiduStatService.onEventNew(
            "101",
            "广告曝光",
            sourceld,
            sourceName,
            "首页"
        )
    }

    companion object {
        private const val LOCATION_RESULT = 1
        /**
         * Request code that marks scan results in onActivityResult.
         */
        const val REQUEST_CODE_SCAN = 0x111
        /**
         * Shared across instances: getData sets it to true only when the child has a school name,
         * and to false in the other header cases.
         */
        var isSchool = false
    }
}
