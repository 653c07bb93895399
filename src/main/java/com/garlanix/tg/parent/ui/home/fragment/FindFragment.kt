/*
 * A two-column staggered feed of articles, loaded page by page through FindVM, with a grid of
 * advert links added as a header once its request succeeds. Taps route to Flutter article pages,
 * link routes, goods pages or external URLs, and send analytics events. Posting runs as a chain:
 * ban check, then login and profile check, then a chooser for gallery, camera or video, whose
 * results return through onActivityResult to compression and upload handlers. A daily integral
 * task drives a CountDownTimer that fills a progress bar; when it finishes with a task id,
 * completeTask runs and may schedule the next round through showTaskView. EventBus registration in
 * initEventAndData is paired with unregistration in onDestroy, and articleList and
 * refreshItemIndex carry state between scrolling, clicks, lifecycle callbacks and events.
 */
package com.garlanix.tg.parent.ui.home.fragment

import com.google.android.material.tabs.TabLayout
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.device.MmkvStore
import com.garlanix.tg.im.loader.ImageLoader2
import com.alibaba.alibcprotocol.param.AlibcTaokeParams
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garlanix.tg.framework.service.location.LocationManager
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseActivity
import com.garlanix.tg.parent.common.base.fragment.BaseBindingLoadMoretFragment
import com.garlanix.tg.parent.common.permissions.PermissionComponent
import com.garlanix.tg.parent.common.upload.VideoUploadUtil
import com.garlanix.tg.parent.common.upload.model.UploadVideoModel
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadItem
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.UploadUtil
import kotlin.jvm.internal.Ref
import com.garlanix.tg.parent.common.utils.AppUtils
import com.garlanix.tg.parent.common.utils.BuryingPointUtils
import com.garlanix.tg.parent.common.utils.CameraUtils
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.FragmentFindBinding
import com.garlanix.tg.parent.flutter.bean.IsLoginEvent
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.network.ErrorFactory
import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.ui.h5.utils.ImageCompressionUtil
import com.garlanix.tg.parent.ui.home.MainActivity
import com.garlanix.tg.parent.ui.home.adapter.ArticleAdapter
import com.garlanix.tg.parent.ui.home.adapter.FindHeaderAdapter
import com.garlanix.tg.parent.ui.home.adapter.NamePhotoConfirmDialog
import com.garlanix.tg.parent.ui.home.bean.AlaSelectedAdvertModels
import com.garlanix.tg.parent.ui.home.bean.ArticleBean
import com.garlanix.tg.parent.ui.home.bean.MyHomepageRefreshBean
import com.garlanix.tg.parent.ui.home.bean.PageNumberBean
import com.garlanix.tg.parent.ui.home.model.BillAdBean
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfo
import com.garlanix.tg.parent.ui.home.viewmodel.FindVM
import com.garlanix.tg.parent.ui.home.widget.SealNumPopupWindow
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.map.util.LocationBean
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct
import com.garlanix.tg.parent.ui.newstore.bean.CountdownBean
import com.garlanix.tg.parent.ui.newstore.dialog.BillboardDialog
import com.garlanix.tg.parent.ui.newstore.dialog.ChoosePhotoDialog
import com.garlanix.tg.parent.ui.newstore.utils.DateUtils
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import com.garlanix.tg.parent.ui.setting.activity.SettingActivity
import com.garlanix.tg.parent.utils.AppCleanup
import com.garlanix.tg.parent.utils.EventBusUtils
import com.garlanix.tg.parent.utils.TaobaoUtils
import com.m7.imkfsdk.utils.permission.PermissionX
import com.tencent.qcloud.uikit.common.component.picture.Matisse
import com.tencent.qcloud.uikit.common.component.picture.MimeType
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class FindFragment : BaseBindingLoadMoretFragment<FindVM, FragmentFindBinding>(), ITabFragment {
    /**
     * Written by the getPopupAd observer in initEventAndData; onResume builds the billboard dialog
     * from it at most once, guarded by isBill.
     */
    private var billAdBean: BillAdBean? = null
    private var isBill: Boolean = false //账单弹窗不能多开
    /**
     * Set true when the countdown finishes with a task id or completeTask succeeds, and reset to
     * false each time startCountDown begins a new round.
     */
    var isCompleteTask: Boolean = false
    /**
     * Limits the CountdownBean post to one per visible period: the first qualifying scroll sets it
     * and onPause clears it.
     */
    private var isScroll: Boolean = false
    /**
     * Filled once in initEventAndData and used only as the argument of getPopupAd.
     */
    private var mCurrentLocation: LocationBean? = null
    /**
     * At most one timer runs, because startCountDown cancels the previous one before creating the
     * next.
     */
    private var mTimer: TaskCountDownTimer? = null
    /**
     * Its countdown string feeds three places: the millisecond total in showTaskView, the progress
     * bar maximum in onTick and the full-bar value in showCompleteTask.
     */
    var integralSignTaskInfo: IntegralSignTaskInfo? = null
    /**
     * completeTask sends this id; it is set to null when the daily rewards reach zero, and
     * TaskCountDownTimer.onFinish only completes the task while it is non-empty. The parameter of
     * getIntegralTaskInfoByTaskId has the same name but does not write this field.
     */
    var taskId: String? = null
    /**
     * Kept so onActivityResult can forward request codes 3001 and 3002 to the dialog that is open.
     */
    var namePhotoDialog: NamePhotoConfirmDialog? = null
    /**
     * onActivityResult treats this request code as a recorded video whose Uri is in the result
     * intent's data.
     */
    val RECORD_VIDEO = 101

    /**
     * Set by CameraUtils.takeCamera; the request code 0 branch of onActivityResult reads it, and
     * does nothing while it is still empty.
     */
    var mCurrentPhotoPath: String = ""

    /**
     * Passed to Matisse.forResult; its branch in onActivityResult splits picked images from a
     * picked video by checking the first path.
     */
    var mCurrentVideoCode = 10003// 混合文件请求结果码


    var taokeParams = AlibcTaokeParams("", "", "")
    /**
     * Reused by getTrackMap, which clears it on each call, so every caller gets the same map
     * instance and an earlier result changes when getTrackMap runs again.
     */
    var trackParams: MutableMap<String, String> = HashMap(16)

    /**
     * Also returned by getAdapter, so the base class pages and loads into this same instance.
     */
    val mAdapter: ArticleAdapter by lazy {
        ArticleAdapter()
    }

    /**
     * Holds the article beans that have been visible while scrolling, without duplicates.
     * buryingPointBath sends it as one batch and clears it only after a successful response;
     * onRefresh clears it without sending.
     */
    var articleList: MutableList<ArticleBean>? = ArrayList()


    /**
     * Milliseconds computed in showTaskView from the task's countdown; set to null once the daily
     * rewards are used up.
     */
    var countDownTimes: Long? = 0L
    /**
     * Delay in ms before a finished task is shown again and its countdown restarted. After a
     * completion the task view is hidden after 1000 ms and, 1500 ms later, the next countdown
     * starts, so about 2.5 s in all.
     */
    var taskInterval: Long = 1500L

    /**
     * Parsed from server strings in getIntegralTaskInfoByTaskId and completeTask; an empty string
     * leaves the previous value in place, and showTaskView schedules another round only while it
     * is above zero.
     */
    var dailyRewardTimes: Int = 0//每日剩余奖励次数
    /**
     * True from startCountDown until cancelTimer; cancelTimer clears it only when a timer has been
     * created.
     */
    var isCountDown: Boolean = false

    /**
     * One-shot flag: isCanLoadX returns true once and resets it.
     */
    var isNeedRefresh: Boolean = false
    /**
     * Sent from onResume with eventType 2 when a user is logged in; eventType is the only key this
     * class puts in it.
     */
    val buryingPointMap: HashMap<String, Any?> = HashMap()

    companion object {

        @JvmStatic
        fun newInstance() = FindFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_find

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment;
     * completeTask and showTaskView use it for delayed task steps.
     */
    var handler: Handler = Handler()

    /**
     * Two vertical spans; findRangeStaggeredGrid reads one first and one last visible position per
     * span from it.
     */
    override val layoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> = mAdapter

    /**
     * A value of -1 means no row is waiting for a like update from MyHomepageRefreshBean.
     */
    var refreshItemIndex = -1

    override fun getTab(): String {
        return "find"
    }

    override fun getFragment(): Fragment = this

    /**
     * Login checks, the login screen and tab selection are all delegated to TabFragmentHelper,
     * with this fragment passed in.
     */
    override fun isLogin(): Boolean {
        return TabFragmentHelper.checkLogin(this)
    }

    override fun handleLogin() {
        TabFragmentHelper.openLoginActivity(this)
    }

    override fun onTabSelect(tab: TabLayout.Tab) {
        TabFragmentHelper.selectTab(this, tab)
    }

    /**
     * Registers for EventBus, starts the asynchronous header request, wires the banner, row-click
     * and scroll listeners and the post button, then requests the popup ad.
     */
    override fun initEventAndData() {
        super.initEventAndData()
        // Paired with the unregister call in onDestroy; without it none of the @Subscribe
        // eventMessage methods receive anything.
        EventBusUtils.register(this)

        // Asynchronous: the header view is added only when the advertisement response arrives, and
        // until then data positions carry no header offset.
        setHeader()

        mAdapter.setBannerListener(object : ArticleAdapter.BannerListener {
            override fun setOnBannerListener(position: Int, item: AlaSelectedAdvertModels) {
                // The "index_find_jump" cache flag is written before each jump off this page;
                // nothing in this class reads it.
                CacheManager.getInstance().put("index_find_jump", "true")
                // With no advert link, the Flutter article details page opens with the item's
                // source id and type; otherwise the advert's own link and jump mode are used.
                if (StringUtils.isEmpty(item.adLinkAddress)) {
                    JumpUtil.jumpFlutterWithParam(
                        requireContext(),
                        "/newPlazaArticleDetails",
                        HashMap<String, Any?>().apply {
                            put("sourceDataId", item.sourceDataId)
                            put("type", item.type)
                            put("discoveryBuyType", "1")
                        })
                } else {
                    RouteParseUtils.linkJump(
                        context,
                        item.adLinkAddress,
                        item.adLinkJumpMode.toString()
                    )
                }
                // Banner clicks report alaApplyPage 2, while advert rows in the feed report 3 in
                // the row click handler.
                val map: HashMap<String, Any> = HashMap()
                map["eventCode"] = "ala-activity-advert-click-event"
                map["currentPageCode"] = "01_DiscoveryPage"
                map["behaviorStartTime"] = System.currentTimeMillis()
                map["alaActivityId"] = item.alaActivityId
                map["alaActivityAdvertId"] = item.alaSelectedAdvertId
                map["alaApplyPage"] = 2
                BuryingPointUtils.buryingPointUserAnalysis(activity, map)
            }

            override fun onPageSelected(position: Int) {
            }
        })

        mRecyclerView?.setHasFixedSize(false)
        // Child clicks are caught through a touch listener; getItem can return null for a
        // position, so every use of item below is null-aware.
        mRecyclerView?.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(
                quickAdapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                val item = mAdapter.getItem(position)
                when (view.id) {
                    R.id.ll_like -> {

                        // A logged-in user gets LikeToggleAction, carrying the row position and
                        // item, through jumpLoginCallback; otherwise the login screen opens and
                        // the like is not applied.
                        if (UserLoginManager.getInstance().isLoggedIn) {
                            CacheManager.getInstance().put("index_find_jump", "true")
                            item?.let { JumpUtil.jumpLoginCallback(requireActivity(), LikeToggleAction(this@FindFragment, position, it)) }
                        } else {
                            CacheManager.getInstance().put("index_find_jump", "true")
                            startActivity(LoginActivity.getIntent(context))
                        }

                    }
                    R.id.rootlayout -> {
                        // The index is kept so a MyHomepageRefreshBean event sent while the row is
                        // open can flip its like state; onResume clears it.
                        refreshItemIndex = position
                        CacheManager.getInstance().put("index_find_jump", "true")
                        buryingPoint(item, 15)
                        // Type 3 rows branch on platformType: 0 and 1 open the goods detail page,
                        // while 2 and 3 open couponClickUrl when it is non-empty and
                        // coverLinkAddress otherwise. Any other platform type opens nothing,
                        // though the click event with behavior 15 has already been sent.
                        if (item?.type == 3) {
                            when (item.platformType) {
                                0, 1 -> {
                                    startActivity(
                                        GoodsDetailsAct.getIntent(
                                            activity,
                                            item.sourceDataId.toString(),
                                            "1",
                                            item.articleType?.toString(),
                                            "2"
                                        )
                                    )
                                }

                                2, 3 -> {

                                    if (item.couponClickUrl != null && item.couponClickUrl != "") {
                                        TaobaoUtils.openTaobaoUrl(
                                            requireActivity(),
                                            item.couponClickUrl!!
                                        )
                                    } else {
                                        TaobaoUtils.openTaobaoUrl(
                                            requireActivity(),
                                            item.coverLinkAddress!!
                                        )
                                    }
                                }
                            }

                        } else {
                            // Link articles send a second event with behavior 2, after the 15 sent
                            // above, then follow the cover link with its own jump mode.
                            if (item?.articleType == 4) { //链接
                                buryingPoint(item, 2)
                                RouteParseUtils.linkJump(
                                    context,
                                    item.coverLinkAddress,
                                    item.coverLinkJumpMode
                                )

                            } else {
                                // Task values are read from MmkvStore with defaults 0 and "0",
                                // which mean no task and no browse time.
                                val taskId = MmkvStore.getInt("taskId", 0)
                                val taskTime = MmkvStore.getString("taskTime", "0")
                                // The host activity must be MainActivity, because this cast throws
                                // for any other activity.
                                val activity = activity as MainActivity
                                if (StringUtils.isEmpty(item?.adLinkAddress)) {
                                    JumpUtil.jumpFlutterWithParam(
                                        requireContext(),
                                        "/newPlazaArticleDetails",
                                        HashMap<String, Any?>().apply {
                                            put("sourceDataId", item?.sourceDataId)
                                            put("type", item?.type)
                                            put("discoveryBuyType", "1")
                                            put("discoveryContentType", item?.articleType)
                                            // The stored task id goes to the Flutter page only
                                            // when it is positive; with the default 0 the key is
                                            // left out.
                                            if (taskId != null && taskId.toInt() > 0) {
                                                put("taskId", taskId)
                                            }
                                            // A positive browseTaskId on MainActivity sends
                                            // atTaskId together with enterType 3; otherwise
                                            // enterType is 1.
                                            if (activity.browseTaskId > 0) {
                                                put("atTaskId", activity.browseTaskId)
                                                put("enterType", 3)
                                            } else {
                                                put("enterType", 1)
                                            }
                                            // For activity types 3, 4 and 5, a stored browse time
                                            // such as "45" is passed as browseCountTime and then
                                            // reset to "0", so the same time is sent only once.
                                            if (activity.type == 5 || activity.type == 4 || activity.type == 3) {
                                                if (taskTime != "0") {
                                                    put("browseCountTime", taskTime)
                                                }
                                                MmkvStore.put("taskTime", "0")
                                            }

                                        }
                                    )
                                } else {
                                    RouteParseUtils.linkJump(
                                        context,
                                        item?.adLinkAddress,
                                        item?.adLinkJumpMode.toString()
                                    )
                                }
                            }
                        }

                        // Rows flagged 2 are adverts and also send the advert click event, with
                        // alaApplyPage 3.
                        if (item?.alaActivityAdvertFlag == 2) {
                            val map: HashMap<String, Any?> = HashMap()
                            map["eventCode"] = "ala-activity-advert-click-event"
                            map["currentPageCode"] = "01_DiscoveryPage"
                            map["alaActivityId"] = item.alaActivityId
                            map["alaActivityAdvertId"] = item.alaSelectedAdvertId
                            map["alaApplyPage"] = 3
                            BuryingPointUtils.buryingPointUserAnalysis(activity, map as HashMap<String, Any>)
                        }
                    }
                }
            }
        })

        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Positions come from the layout manager and have the header count subtracted
                // before they are used as indexes into mAdapter.data. Negative positions and
                // positions past the data size are skipped by the check below.
                val range = findRangeStaggeredGrid(layoutManager)
                val min = range[0]
                val max = range[1]
                // Example: spans with first positions [4,5] and last positions [9,10] give 4..10;
                // with one header these become data indexes 3..9.
                for (index in min..max) {
                    val dataIndex = index - mAdapter.headerLayoutCount
                    if (dataIndex >= 0 && mAdapter.data.size > dataIndex) {
                        val bean = mAdapter.data[dataIndex]
                        // contains uses ArticleBean equality, so a row that scrolls out of view
                        // and back is recorded only once per batch.
                        if (articleList?.contains(bean) == false) {
                            articleList?.add(bean)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.d("find", "dy:$dy")
                // Scrolls of more than 3 px down by a logged-in user post CountdownBean, at most
                // once until onPause resets isScroll.
                if (dy > 3 && UserLoginManager.getInstance().isLoggedIn && !isScroll) {
                    isScroll = true
                    EventBus.getDefault().post(CountdownBean())
                }
            }
        })

        // Each tap asks the view model for the account's ban status. Status "0" hides the include
        // view and continues to toSendPost; any other status builds SealNumPopupWindow on that
        // view with the blocked time, and both of its buttons only dismiss it. A failed request
        // shows the message as a toast.
        bindingView.postMsgImage.setOnClickListener {
            viewModel.getBlockedAccount().observe(this) { bean ->
                if (bean.isSuccess) { //是否被封禁
                    val result = bean.result
                    if ("0" == result?.blockedStatus) {
                        if (bindingView.include.visibility == View.VISIBLE) {
                            bindingView.include.visibility = View.GONE
                        }
                        toSendPost()
                    } else {
                        val sealNumPopupWindow = SealNumPopupWindow(
                            requireContext(),
                            bindingView.include,
                            "提示",
                            bean.result?.blockedTime ?: "",
                            "取消",
                            "确定"
                        ).apply {
                            setIClickConfirmListener {
                                dismiss()
                            }

                            setIClickCancelListener {
                                dismiss()
                            }
                        }
                    }

                } else {
                    ToastHelper.showShortToast(bean.message)
                }
            }
        }

        // Used only for getPopupAd; a failed response or a null result leaves billAdBean
        // unchanged.
        mCurrentLocation = LocationManager.getInstance().getLocationOrDefault()

        viewModel.getPopupAd(mCurrentLocation).observe(this) { bean ->
            if (bean.isSuccess) {
                val result = bean.result
                if (result != null) {
                    billAdBean = result
                }
            }
        }

        bindingView.recyclerView.setOnTouchListener(TouchRefreshListener())
    }

    /**
     * Both branches pass the success flag, the page list (possibly null) and an error built from
     * bean.e to onLoadingSucceed; only the first page, indexPage, also calls
     * setHasAlwaysMore(true) first.
     */
    override fun loadNext(mCurrentPage: Int) {
        if (mCurrentPage == indexPage) {
            viewModel.getDatas(mCurrentPage, currentPageSize).observe(this) { bean ->
                setHasAlwaysMore(true)
                onLoadingSucceed(bean.isSuccess, bean.result?.list, ErrorFactory.createRequestError(bean.e))
            }
        } else {
            viewModel.getDatas(mCurrentPage, currentPageSize).observe(this) { bean ->
                onLoadingSucceed(bean.isSuccess, bean.result?.list, ErrorFactory.createRequestError(bean.e))
            }
        }
    }

    /**
     * Shows a loading dialog and fetches the suggested nickname. On success it builds
     * NamePhotoConfirmDialog from the result, keeps it in namePhotoDialog for activity results and
     * sends confirm clicks to NamePhotoUpdateAction; on failure it shows the error message.
     */
    fun namePhotoDialog() {
        showLoadingDialog("")
        viewModel.getPostNickname().observe(this) { bean ->
            dismissLoadingDialog()
            if (bean.isSuccess) {
                val dialog = NamePhotoConfirmDialog(this@FindFragment, bean.result)
                namePhotoDialog = dialog
                dialog.setIClickConfirmListener(object : NamePhotoConfirmListener() {
                    override fun onClick(mPhotoHead: String?, mNickName: String?) = NamePhotoUpdateAction(this@FindFragment, dialog)(mPhotoHead, mNickName)
                })
                dialog.show()
            } else {
                ToastUtils.showLong(bean.e?.message)
            }
        }

    }

    /**
     * Offers three ways to post. The gallery path needs storage permission and opens Matisse for
     * up to 9 images or 1 video, with result code mCurrentVideoCode. The camera path records the
     * photo path for result code 0, and the video path runs RecordVideoAction after video
     * permission is granted.
     */
    fun submitInfo() {
        ChoosePhotoDialog.Builder(context).setADListener(object : ChoosePhotoDialog.Builder.ADListener {
            override fun onChoosePhotoAndVideoClick(dialog: ChoosePhotoDialog?) {
                PermissionComponent.requestStorage(activity) { allGranted, _, _, _ ->
                    if (allGranted) {
                        Matisse.from(this@FindFragment)
                            .choose(MimeType.ofAll())
                            .countable(false)
                            .maxSelectablePerMediaType(9, 1)
                            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(GlideEngine())
                            .forResult(mCurrentVideoCode)
                    } else {
                        // Denied storage permission opens an alert whose positive button opens the
                        // app settings; the picker is not opened.
                        AlertCommonDialog.Builder(requireActivity())
                            .setTitle("权限申请")
                            .setMessage("存储权限尚未开启,无法正常使用")
                            .setNegativeButton("取消") { dialogInterface, _ -> dialogInterface.dismiss() }
                            .setPositiveButton("去设置") { _, _ -> AppUtils.openAppSettings() }
                            .create()
                            .show()
                    }
                }
            }

            override fun onTakePhotoClick(dialog: ChoosePhotoDialog?) {
                // Without the camera permission the request goes through PermissionComponent, and
                // TakePhotoPermissionCallback takes over the next step, so the photo path is not
                // set here.
                if (!PermissionX.isGranted(context, "android.permission.CAMERA")) {
                    PermissionComponent.requestCamera(
                        activity,
                        com.permissionx.guolindev.PermissionX.init(requireActivity())
                    , TakePhotoPermissionCallback(this@FindFragment))
                } else {
                    CacheManager.getInstance().put("index_find_jump", "true")
                    mCurrentPhotoPath = CameraUtils.takeCamera(this@FindFragment)
                }
            }

            override fun onVideoClick(dialog: ChoosePhotoDialog?) {
                PermissionComponent.requestVideo(activity) { allGranted, _, _, _ ->
                    if (allGranted) RecordVideoAction(this@FindFragment)()
                }
            }

            override fun onClose() {
            }
        }).setText("").build().show()
    }


    /**
     * Only RESULT_OK is handled, so cancelled or failed pickers, camera and recorder results are
     * ignored in every branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                3001, 3002 -> namePhotoDialog?.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
                // The camera photo is compressed with the Luban method of ImageCompressionUtil,
                // then uploaded as one item; PublishPhotoResultHandler gets the empty list wrapped
                // in a Ref.ObjectRef.
                0 -> {
                    if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                        val listTemp = ArrayList<String>()
                        showLoadingDialog("")
                        context?.apply {
                            ImageCompressionUtil.lubanCompression(
                                this,
                                mCurrentPhotoPath
                            ) { filePath ->
                                dismissLoadingDialog()
                                UploadUtil.uploadOne(this@FindFragment,
                                    UploadItem(filePath),
                                    PublishPhotoResultHandler(this@FindFragment, Ref.ObjectRef<ArrayList<String>>().apply { element = listTemp })
                                )
                            }
                        }
                    }
                }

                // The recorded video's Uri is converted to a File with UriUtils, and its absolute
                // path goes to videoUpload.
                RECORD_VIDEO -> {
                    val videoUri = data?.data
                    if (null != videoUri) {
                        val selectedFile = UriUtils.uri2File(videoUri)
                        videoUpload(selectedFile.absolutePath)
                    }
                }
                // The first selected path decides the branch: an image means every path is treated
                // as an image, and otherwise only the first path is uploaded as a video.
                mCurrentVideoCode -> {
                    val selectPathList = data?.getStringArrayListExtra("extra_result_selection_path")
                    var listTemp = ArrayList<String>()
                    if (selectPathList != null && selectPathList.size > 0) {
                        //判断是视频还是图片
                        if (ImageUtils.isImage(selectPathList[0])) {
                            // Example: three images give lastIndex 2, so indexes 0, 1 and 2 are
                            // each compressed and uploaded separately. Every handler gets its
                            // index and the same selectPathList and listTemp references, so all
                            // the handlers share one result list.
                            val lastIndex = selectPathList.size - 1

                            context?.apply {
                                for (index in 0..lastIndex) {
                                    ImageCompressionUtil.lubanCompression(
                                        this,
                                        selectPathList[index]
                                    ) { filePath ->
                                        dismissLoadingDialog()
                                        UploadUtil.uploadOne(
                                            this@FindFragment,
                                            UploadItem(filePath),
                                            PublishPhotosResultHandler(this@FindFragment, index,
                                                Ref.ObjectRef<ArrayList<String>>().apply { element = selectPathList },
                                                Ref.ObjectRef<ArrayList<String>>().apply { element = listTemp })
                                        )
                                    }
                                }
                            }


                        } else {
                            // Matisse allows only one video (maxSelectablePerMediaType(9, 1)), so
                            // the first path is the whole video selection.
                            videoUpload(selectPathList[0])
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregisters from EventBus before clearing the video directory that AppCleanup manages.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
        AppCleanup.clearVideoDir()
    }

    /**
     * Reopens the one-time scroll trigger and sends the articles seen so far.
     */
    override fun onPause() {
        super.onPause()
        isScroll = false
        buryingPointBath()
    }

    /**
     * On a manual refresh the seen-article list is dropped without being sent, and a behaviorType
     * 22 event is posted.
     */
    override fun onRefresh() {
        super.onRefresh()
        articleList?.clear()
        postBuryingPoint()
    }

    /**
     * Clearing refreshItemIndex here means a like event applies only while the row opened from
     * this page is still on screen. Logged-in users send the eventType 2 event on every resume,
     * and the billboard dialog is built at most once per fragment instance.
     */
    override fun onResume() {
        super.onResume()
        refreshItemIndex = -1
        if (UserLoginManager.getInstance().isLoggedIn) {
            buryingPointMap["eventType"] = 2
            BuryingPointUtils.buryingPoint(this@FindFragment, buryingPointMap as HashMap<String, Any>)
        }

        if (billAdBean != null && !isBill) {
            isBill = true
            BillboardDialog.Builder(requireContext()).setADListener(object : BillboardDialog.Builder.ADListener {
                override fun onClick(dialog: BillboardDialog) {
                    CacheManager.getInstance().put("index_find_jump", "true")
                    // Clicking the billboard routes the whole billAdBean through
                    // RouteParseUtils.parseRequest.
                    RouteParseUtils.parseRequest(requireContext(), billAdBean)
                }

                override fun onClose() {

                }

            }).setText(billAdBean?.thumb).build()
        }
    }

    /**
     * Returns the smallest first-visible position and the largest last-visible position across
     * spans. Example: first [6,4] and last [11,12] give [4,12]. An empty span reports
     * RecyclerView.NO_POSITION (-1), which can make min -1; the caller's dataIndex check skips it.
     */
    private fun findRange(first: IntArray, last: IntArray): IntArray {
        var min = first[0]
        var max = last[0]
        for (value in first) {
            if (min > value) {
                min = value
            }
        }
        for (value in last) {
            if (max < value) {
                max = value
            }
        }
        return intArrayOf(min, max)
    }

    /**
     * The arrays are sized by spanCount, which is 2 for this fragment's layout manager, so each
     * holds one entry per column.
     */
    private fun findRangeStaggeredGrid(layoutManager: StaggeredGridLayoutManager): IntArray {
        val first = IntArray(layoutManager.spanCount)
        val last = IntArray(layoutManager.spanCount)
        layoutManager.findFirstVisibleItemPositions(first)
        layoutManager.findLastVisibleItemPositions(last)
        return findRange(first, last)
    }

    /**
     * Sends one content event with the given behavior type; a null item still sends the event,
     * with null content fields.
     */
    fun buryingPoint(item: ArticleBean?, behaviorType: Int?) {
        val map = HashMap<String, Any?>()
        map["behaviorType"] = behaviorType
        map["contentId"] = item?.id
        map["type"] = item?.type
        map["sourceDataId"] = item?.sourceDataId
        map["postType"] = item?.postType
        BuryingPointUtils.postBuryingPoint(activity, map as HashMap<String, Any>)
    }

    /**
     * Sends nothing when no articles are recorded; the list is cleared only on a successful
     * response, so a failed batch is sent again on the next pause or PageNumberBean 0 event.
     */
    fun buryingPointBath() {
        if (articleList?.size!! > 0) {
            BuryingPointUtils.postBuryingPointBatchDefault(this, articleList).observe(this) {
                if (it.isSuccess) {
                    articleList?.clear()
                }
            }
        }
    }

    /**
     * Does nothing when no timer has been created yet.
     */
    fun cancelTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
            isCountDown = false
        }
    }

    /**
     * On success, rewards remaining "0" end the task: countDownTimes and taskId become null and
     * the cached task id is removed. After 1000 ms the task view is hidden and showTaskView(true,
     * true) is called, which with 0 rewards schedules nothing; with "2" it restarts the countdown
     * after taskInterval more. A failure only shows the message.
     */
    fun completeTask() {
        viewModel.completeIntegralTask(taskId).observe(this) { bean ->
            if (bean.isSuccess) {
                isCompleteTask = true
                if (!StringUtils.isEmpty(bean.result?.dailyRemainingRewards)) {
                    dailyRewardTimes = bean.result?.dailyRemainingRewards!!.toInt()
                }
                if (dailyRewardTimes == 0) {//奖励次数达到上限，不带入倒计时
                    countDownTimes = null
                    taskId = null
                    CacheManager.getInstance()
                        .remove("integralSignTaskId")
                }
                showCompleteTask(bean.result?.obtainedCoinCount)
                handler.postDelayed(Runnable {
                    LogUtils.dTag("showTaskView", "--dailyRewardTimes--" + dailyRewardTimes)
                    bindingView.dailyIntegralTaskRootLayout.setVisibility(View.GONE)
                    showTaskView(true, true)
                }, 1000)
            } else {
                showToast(bean.message)
            }
        }
    }

    /**
     * Only taskStatus "0" with rewards above zero caches the task id and shows the task view,
     * without starting the countdown yet. Every other outcome, including a failed request, removes
     * the cached id and hides the layout.
     */
    fun getIntegralTaskInfoByTaskId(taskId: String?) {
        viewModel.getIntegralTaskInfo(taskId).observe(this) { bean ->
            if (bean.isSuccess) {
                val result = bean.result
                integralSignTaskInfo = result
                if ("0" == result?.taskStatus) {
                    if (!StringUtils.isEmpty(integralSignTaskInfo?.dailyRewardTimes)) {
                        dailyRewardTimes =
                            integralSignTaskInfo?.dailyRewardTimes!!.toInt()
                    }
                    if (dailyRewardTimes > 0) {
                        //有奖励次数
                        CacheManager.getInstance()
                            .put("integralSignTaskId", taskId)
                        showTaskView(false, false)
                    } else {
                        CacheManager.getInstance()
                            .remove("integralSignTaskId")
                        bindingView.dailyIntegralTaskRootLayout.setVisibility(View.GONE)
                    }
                } else {
                    CacheManager.getInstance()
                        .remove("integralSignTaskId")
                    bindingView.dailyIntegralTaskRootLayout.setVisibility(View.GONE)
                }
            } else {
                CacheManager.getInstance().remove("integralSignTaskId")
                bindingView.dailyIntegralTaskRootLayout.setVisibility(View.GONE)
            }
        }
    }

    /**
     * This parses text shaped like "{k1=v1,k2=v2}" into key/value pairs. For example,
     * "{pid=a,=b,c=}" gives (pid,a), ("",b) and (c,""). Input not wrapped in braces gives an empty
     * list. A piece with no "=" gives that piece as the key with an empty value.
     */
    fun getList(paramsKv: String): ArrayList<SettingActivity.Param>? {
        val settingParams = ArrayList<SettingActivity.Param>()
        if (paramsKv.endsWith("}") && paramsKv.startsWith("{")) {
            val paramTempStr = paramsKv.substring(paramsKv.indexOf("{") + 1, paramsKv.lastIndexOf("}"))
            val param = paramTempStr.split(",")
            for (s in param) {
                val parts = s.split("=")
                if (parts.isEmpty()) {
                    settingParams.add(SettingActivity.Param("", ""))
                } else {
                    if (s.startsWith("=")) {
                        // Example: "=b" splits into ["", "b"], so index 1 is the value.
                        val value = s.split("=")[1]
                        settingParams.add(SettingActivity.Param("", value))
                    } else {
                        // Example: "c=" splits into ["c", ""], so the key is kept with an empty
                        // value.
                        if (s.endsWith("=")) {
                            val key = s.split("=")[0]
                            settingParams.add(SettingActivity.Param(key, ""))
                        } else {
                            // Extra "=" are ignored: "a=b=c" gives key "a" and value "b", and
                            // getOrElse gives an empty value when there is no "=".
                            val key = s.split("=")[0]
                            val value = s.split("=").getOrElse(1) { "" }
                            settingParams.add(SettingActivity.Param(key, value))
                        }
                    }
                }
            }
        }

        return settingParams
    }

    /**
     * Fills the passed object in place, or a new one when it is null, and returns it. Keys and
     * values are trimmed of spaces and control characters, unknown keys are ignored, and a later
     * pair for the same key wins: [(" pid ","x"),("pid","y")] leaves pid "y".
     */
    fun getTaokeMap(list: ArrayList<SettingActivity.Param>, taokeMap: AlibcTaokeParams?): AlibcTaokeParams? {
        var taokeTemp = taokeMap ?: AlibcTaokeParams("", "", "")
        for (index in list.indices) {
            val param: SettingActivity.Param = list[index]
            val key = param.key.toString().trim { it <= ' ' }
            val value = param.value.toString().trim { it <= ' ' }
            when (key) {
                "pid" -> {
                    taokeTemp.pid = value
                }
                "unionId" -> {
                    taokeTemp.unionId = value
                }
                "subPid" -> {
                    taokeTemp.subPid = value
                }
                "relationId" -> {
                    taokeTemp.relationId = value
                }
                "materialSourceUrl" -> {
                    taokeTemp.materialSourceUrl = value
                }
            }
        }
        return taokeTemp
    }

    /**
     * Copies every pair, including empty keys, into the shared trackParams after clearing it; a
     * later duplicate key overwrites an earlier one, and an empty list returns an empty map.
     */
    fun getTrackMap(list: ArrayList<SettingActivity.Param>): Map<String, String>? {
        trackParams.clear()
        if (list.size > 0) {
            for (index in list.indices) {
                val param: SettingActivity.Param? = list[index]
                if (param != null) {
                    val key = param.key.toString().trim { it <= ' ' }
                    val value = param.value.toString().trim { it <= ' ' }
                    trackParams[key] = value
                }
            }
        }
        return trackParams
    }

    /**
     * Posts an event that carries only behaviorType 22; it runs on manual refresh and on the
     * refresh string event.
     */
    fun postBuryingPoint() {
        HashMap<String, Any>().apply {
            put("behaviorType", 22)
            BuryingPointUtils.postBuryingPoint(activity, this)
        }
    }

    /**
     * On success the header becomes a five-column grid of advert links opened with jump mode "2".
     * Items whose isNeedLogin is not 0 require a logged-in user, and otherwise open LoginActivity
     * for result code 200 instead. Adding the header shifts data positions by headerLayoutCount,
     * which the scroll listener and the like event account for.
     */
    fun setHeader() {
        viewModel.getAdvertisement().observe(this) { bean ->
            if (bean.isSuccess) {
                val mHeadView = layoutInflater.inflate(R.layout.find_header, null)
                val mHeadRecyclerView = mHeadView.findViewById<RecyclerView>(R.id.mHeadRecycler)!!
                mHeadRecyclerView.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)

                val mFindHeaderAdapter = FindHeaderAdapter(bean.result!!.list)
                mHeadRecyclerView.setAdapter(mFindHeaderAdapter)
                mFindHeaderAdapter.setOnItemClickListener { adapter, view, position ->
                    CacheManager.getInstance().put("index_find_jump", "true")
                    if (bean.result!!.list[position].isNeedLogin == 0) {
                        RouteParseUtils.linkJump(
                            context,
                            bean.result!!.list[position].url,
                            "2"
                        )
                    } else {
                        if (!UserLoginManager.getInstance().isLoggedIn) {
                            startActivityForResult(LoginActivity.getIntent(context), 200)
                        } else {
                            RouteParseUtils.linkJump(
                                context,
                                bean.result!!.list[position].url,
                                "2"
                            )
                        }
                    }
                }
                mAdapter.addHeaderView(mHeadView)
            }
        }
    }

    /**
     * Fills the bar to the task's countdown value and shows the earned coins, so coinCount "5"
     * gives "+5今币".
     */
    fun showCompleteTask(coinCount: String?) {
        bindingView.cpbProgress.setProgress(integralSignTaskInfo?.countdown!!.toFloat(), false)
        bindingView.integralTaskText.setVisibility(View.VISIBLE)
        bindingView.integralTaskText.setText("+" + coinCount + "今币")
    }

    /**
     * Runs in two modes. Delayed mode schedules nothing when no rewards remain; otherwise, after
     * taskInterval, it calls itself in immediate mode with the countdown on. Immediate mode shows
     * the task layout, hides the coin text, recomputes countDownTimes, resets the bar to 0 and
     * starts the timer only when asked.
     */
    fun showTaskView(isDelayed: Boolean, isCountDownRightNow: Boolean) {
        if (isDelayed) {
            if (dailyRewardTimes > 0) {
                handler.postDelayed(Runnable {
                    LogUtils.dTag("showTaskView", "--dailyRewardTimes--" + dailyRewardTimes)
                    showTaskView(false, true)
                }, taskInterval)
            }
        } else {
            bindingView.dailyIntegralTaskRootLayout.setVisibility(View.VISIBLE)
            bindingView.integralTaskText.setVisibility(View.INVISIBLE)
            countDownTimes = DateUtils.getMillsTime(integralSignTaskInfo?.countdown)
            bindingView.cpbProgress.setProgress(0f, false)
            if (isCountDownRightNow) {
                startCountDown(countDownTimes!!)
            }
        }
    }

    /**
     * Runs after jumpLoginCallback confirms a login. Status 1 opens the post chooser and any other
     * status asks for a name and photo first. Error code 40001 shows a confirm dialog that leads
     * to the name and photo dialog, and other errors are shown as a toast.
     */
    fun toSendPost() {
        //login
        JumpUtil.jumpLoginCallback(requireActivity()) {
            showLoadingDialog("")
            viewModel.isConfirmUserInfo().observe(this@FindFragment) { bean ->
                dismissLoadingDialog()
                if (bean.isSuccess) {
                    if (bean.result?.status == 1) {
                        submitInfo()
                    } else {
                        namePhotoDialog()
                    }
                } else {
                    if (bean.code == 40001) {
                        ConfirmDialog(requireContext(),"提示",bean.e?.message?:"","").apply {
                            setOnConfirmListener { namePhotoDialog() }
                            show()
                        }

                    } else {
                        ToastUtils.showLong(bean.e?.message)
                    }
                }
            }
        }
    }
    /**
     * The host must be a BaseActivity for this cast. AppCleanup.prepareVideo supplies the path
     * that is uploaded, and VideoUploadResultHandler receives the upload outcome.
     */
    fun videoUpload(selectedPath: String) {
        AppCleanup.prepareVideo(requireActivity() as BaseActivity, selectedPath) { filePath ->
            showLoadingDialog("")
            VideoUploadUtil.upload(
                this@FindFragment,
                UploadVideoModel(filePath),
                VideoUploadResultHandler(this@FindFragment)
            )
        }
    }

    /**
     * Inflates a new empty view on every read, with its own image and grey message.
     */
    override val emptyView: View
        get() {
        val empty = LayoutInflater.from(context)
            .inflate(R.layout.layout_page_empty_square, null, false)
        ImageLoader2.loadObject(
            empty.findViewById<ImageView>(R.id.iv_empty),
            R.mipmap.ic_square_post_empty
        )
        empty.findViewById<TextView>(R.id.tv_empty_msg)!!.run {
            text = "暂无内容，活跃起来吧~"
            setTextColor(ColorUtils.getColor(R.color.color_ccc))
        }
        return empty
    }

    /**
     * Example: with isNeedRefresh true the first call returns true and resets the flag; later
     * calls load only if the base class has not loaded once yet.
     */
    override fun isCanLoadX(): Boolean {
        if (isNeedRefresh) {
            isNeedRefresh = false
            return true
        }
        return !mHasLoadOnceX
    }

    /**
     * Cancels any running timer first, so two countdowns never update the bar at once; ticks are
     * one second apart.
     */
    private fun startCountDown(countDownTimes: Long) {
        cancelTimer()
        isCountDown = true
        isCompleteTask = false
        mTimer = TaskCountDownTimer(countDownTimes, 1000L)
        mTimer!!.start()
    }

    private inner class TaskCountDownTimer(  //总时常    //间隔毫秒数
        millisInFuture: Long, countDownInterval: Long
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * The bar maximum is the countdown value and progress is maximum minus whole seconds left.
         * Example: maximum 30 with 12,400 ms left gives 12 s, so progress is 18; integer division
         * drops the fraction.
         */
        override fun onTick(millisUntilFinished: Long) {

            bindingView.cpbProgress.setMax(integralSignTaskInfo?.countdown!!.toInt())
            val max = bindingView.cpbProgress.getMax().toLong()
            val second = millisUntilFinished / 1000
            bindingView.cpbProgress.setProgress((max - second).toInt(), false)
            Timber.e("倒计时" + second + "," + (second == 60L) + "," + bindingView.cpbProgress.getProgress())
        }

        /**
         * With a task id the reward is claimed through completeTask; without one the task layout
         * is simply hidden.
         */
        override fun onFinish() {
            if (!StringUtils.isEmpty(taskId)) {
                isCompleteTask = true
                completeTask()
            }else bindingView.dailyIntegralTaskRootLayout.setVisibility(View.GONE)
        }

    }

    /**
     * A login event scrolls back to the top and reloads the feed.
     */
    @Subscribe
    fun eventMessage(bean: IsLoginEvent) {
        mRecyclerView?.scrollToPosition(0)
        load()
    }

    /**
     * EventBus delivers every posted String here, but only this exact text reloads the feed and
     * posts the behaviorType 22 event.
     */
    @Subscribe
    fun eventMessage(bean: String) {
        if (bean == "推荐刷新") {
            mRecyclerView?.scrollToPosition(0)
            load()
            postBuryingPoint();
        }
    }

    /**
     * A page number of 0 sends the seen-article batch; other values are ignored.
     */
    @Subscribe
    fun eventMessage(bean: PageNumberBean) {
        if (bean.int == 0) {
            buryingPointBath()
        }
    }

    /**
     * Flips the like state of the row opened last, notifies its adapter position (data index plus
     * header count), then clears the index so one event changes at most one row.
     */
    @Subscribe
    fun eventMessage(bean: MyHomepageRefreshBean) {
        if (refreshItemIndex >= 0) {
            mAdapter.data[refreshItemIndex].setLikeBool()
            mAdapter.notifyItemChanged(refreshItemIndex + getAdapter().headerLayoutCount)
            refreshItemIndex = -1
        }
    }
}
