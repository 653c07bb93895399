/*
 * Renders the "mine" tab: the profile header, follow, fans and other counters, order badges, the
 * child list, an ad banner, the balance, a check-in entry and a four-column action menu.
 * initEventAndData wires clicks and adapters and draws the starting state. load is reached from
 * pull-to-refresh, a login event or a returning child editor; it issues MineVM requests whose
 * LiveData callbacks write mMemberInfo or views, and updateUI redraws from mMemberInfo. Taps that
 * need a session start LoginActivity with a request code, and onActivityResult replays the
 * intended navigation on RESULT_OK. WeChat binding runs through a platform authorization call and
 * EventBus events gated by isCurrentWechatBind.
 */
package com.garlanix.tg.parent.ui.member.fragment

import com.garlanix.tg.parent.ui.home.fragment.TabFragmentHelper
import com.google.android.material.tabs.TabLayout
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlanix.tg.im.loader.ImageLoader2
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.api.home.SystemColorSetBean
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo
import com.garlanix.tg.parent.common.base.fragment.BaseBindingFragment
import com.garlanix.tg.parent.common.component.IStatusBar
import com.garlanix.tg.parent.common.utils.ActivityStackUtils
import com.garlanix.tg.parent.common.utils.BuryingPointUtils
import com.garlanix.tg.parent.common.utils.GsonUtils2
import com.garlanix.tg.parent.common.utils.ListUtils
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.utils.h5download.H5DownloadUtil
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.common.widget.popup.PhotoPopupWindow
import com.garlanix.tg.parent.databinding.FragmentMemberBinding
import com.garlanix.tg.parent.flutter.TGFlutterActivity
import com.garlanix.tg.parent.flutter.bean.IsLoginEvent
import com.garlanix.tg.parent.storage.AppSettings
import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.ui.bank_card.BankCardActivity
import com.garlanix.tg.parent.ui.coupons.activity.CouponsMgrListActivity
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper
import com.garlanix.tg.parent.ui.dialog.ChooseTypePopupWindowNew
import com.garlanix.tg.parent.ui.dialog.CommonHintDialog
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity
import com.garlanix.tg.parent.ui.h5.model.DownloadFileBean
import com.garlanix.tg.parent.ui.home.MainActivity
import com.garlanix.tg.parent.ui.home.activity.MyHomePageActivity
import com.garlanix.tg.parent.ui.home.fragment.ITabFragment
import com.garlanix.tg.parent.ui.home.model.ChildListBean
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.login.bean.ShowLoadingBean
import com.garlanix.tg.parent.ui.login.bean.WxCodeBean
import com.garlanix.tg.parent.ui.member.activity.HistoryBrowsActivity
import com.garlanix.tg.parent.ui.member.adapter.MenuAdapter
import com.garlanix.tg.parent.ui.member.adapter.NewChildAdapter
import com.garlanix.tg.parent.ui.member.model.MemberInfo
import com.garlanix.tg.parent.ui.member.model.Menu
import com.garlanix.tg.parent.ui.member.viewmodel.MineVM
import com.garlanix.tg.parent.ui.mine.activity.FamilyUserActivity
import com.garlanix.tg.parent.ui.mooc.activity.MineOnlineCourseListActivity
import com.garlanix.tg.parent.ui.order.activity.MyOrderListActivity
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import com.garlanix.tg.parent.utils.EventBusUtils
import com.m7.imkfsdk.chat.dialog.PermissionDescDialog
import com.m7.imkfsdk.utils.permission.PermissionX
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback
import com.tencent.qcloud.uikit.common.component.picture.Matisse
import com.tencent.qcloud.uikit.common.component.picture.MimeType
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import de.hdodenhof.circleimageview.CircleImageView
import io.flutter.embedding.android.FlutterFragmentActivity.NewEngineIntentBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own pull-to-refresh listener, so a swipe calls onRefresh and then load. The
 * ITabFragment members near the end answer the host tab helper with the tab key "mine", the login
 * state and the status-bar settings.
 */
class MemberFragment : BaseBindingFragment<MineVM, FragmentMemberBinding>(),
    IStatusBar, ITabFragment,
    SwipeRefreshLayout.OnRefreshListener {
    private var bindingStatus: Int? = null
    /**
     * Check-in page address, copied from the system config response only when its integral switch
     * is "1". It stays null until then, and while it is empty jumpIntegralTask shows a toast
     * instead of opening a page.
     */
    private var checkInPageUrl: String? = null
    /**
     * Last member info received from getMemberInfo. It is null before the first successful
     * response and load clears it when logged out. updateUI, updateOrderInfo, setRemainNum and the
     * ad tap all read it with null-safe access, so null renders as zero counts and an empty child
     * list.
     */
    private var mMemberInfo: MemberInfo? = null
    private var mMenuAdapter: MenuAdapter? = null
    private var mChangAdapter: MenuAdapter? = null
    private var mNewChildAdapter: NewChildAdapter? = null
    /**
     * Third-party account id taken from the binding response in onGetWxCodeBean. While it is null
     * or empty, changeBindWeixin shows a toast and sends no request.
     */
    private var platformUserId: String? = null

    /**
     * Current menu items; updateMenuList replaces the whole list. initAdapters builds MenuAdapter
     * from this list, so the first updateMenuList call must come before initAdapters for the grid
     * to start filled.
     */
    private var menuDateList: List<Menu> = ArrayList()

    private val layoutId = R.layout.fragment_member

    private var mChangList: List<Menu> = ArrayList()

    override fun getLayoutId(): Int = layoutId

    /**
     * Each lazy view is looked up once in bindingView.root on first access and then cached. The !!
     * makes a missing id throw, and none of these properties may be read before the binding
     * exists.
     */
    val mMenuList: RecyclerView by lazy { bindingView.root.findViewById<RecyclerView>(R.id.member_menu_list)!! }
    val mIvAvatar: CircleImageView by lazy { bindingView.root.findViewById<CircleImageView>(R.id.iv_avatar)!! }
    val mTvNickName: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_nickname)!! }

    val mSwipeRefreshLayout: SwipeRefreshLayout by lazy { bindingView.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!! }
    val mTvPaymentCount: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_payment_count)!! }
    val mTvDeliveredCount: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_delivered_count)!! }
    val mTvCompleteCount: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_complete_count)!! }
    val ivLogin: ImageView by lazy { bindingView.root.findViewById<ImageView>(R.id.iv_login)!! }
    val llIntegralTask: LinearLayout by lazy { bindingView.root.findViewById<LinearLayout>(R.id.ll_integral_task)!! }
    val ivIntegralTask: ImageView by lazy { bindingView.root.findViewById<ImageView>(R.id.iv_integral_task)!! }
    val tvIntegralTask: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_integral_task)!! }
    val llPhone: LinearLayout by lazy { bindingView.root.findViewById<LinearLayout>(R.id.ll_phone)!! }
    val tvPhone: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_phone)!! }
    val tvWeChatStatus: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_wechat_status)!! }
    val tvFollowCount: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_follow_count)!! }
    val tvFansCount: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_fans_count)!! }
    val tvCollectCount: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_collect_count)!! }
    val tvHistoricalBrowsingCount: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_historical_browsing_count)!! }
    val tvCouponCount: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_coupon_count)!! }
    val tvJinCornCount: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_jin_corn_count)!! }
    val tvChildMore: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_child_more)!! }
    val tvEmpty: TextView by lazy { bindingView.root.findViewById<TextView>(R.id.tv_empty)!! }
    val rvChild: RecyclerView by lazy { bindingView.root.findViewById<RecyclerView>(R.id.rv_child)!! }

    //是否为当前用户微信绑定
    var isCurrentWechatBind = false;
    override fun isCanLoadX(): Boolean {
        return true
    }

    /**
     * Order matters here. The EventBus registration comes first so that login and WeChat events
     * reach this instance. updateMenuList fills menuDateList before initAdapters hands it to
     * MenuAdapter. updateUI runs after initAdapters because it dereferences mNewChildAdapter
     * whenever a child list exists.
     */
    override fun initEventAndData() {
        EventBusUtils.register(this)
        onViewClick()
        (activity as MainActivity?)!!.setSupportActionBar(bindingView.root.findViewById<Toolbar>(R.id.toolbar))
        initImmersionBar()
        mSwipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.swipeColors))
        mSwipeRefreshLayout.setOnRefreshListener(this)
        updateMenuList(null)
        initAdapters()
        updateUI()
        // The animated sign-in icon is loaded from the app assets. getData sets it again whenever
        // today's check-in status is "0".
        val drawable = APNGDrawable(AssetStreamLoader(context, "images/iv_integral_sign.png"))
        ivIntegralTask.setImageDrawable(drawable)
        // Both counters need a session. Without one they start LoginActivity with codes 36 and 37,
        // and after a successful login onActivityResult maps those codes back to
        // jumpFansListByType(1) and jumpFansListByType(2).
        tvFollowCount.setOnClickListener {
            if (isLogin()) {
                jumpFansListByType(1)
            } else {
                startActivityForResult(LoginActivity.getIntent(requireContext(), 36), 36)
            }
        }
        tvFansCount.setOnClickListener {
            if (isLogin()) {
                jumpFansListByType(2)
            } else {
                startActivityForResult(LoginActivity.getIntent(requireContext(), 37), 37)
            }
        }
    }

    /**
     * Starts a refresh from code, but only for a logged-in user and only when no refresh is
     * already running, so repeated triggers do not stack. After a 100 ms post it turns the spinner
     * on and calls onRefresh, which calls load. onRefreshComplete turns the spinner off again from
     * the member info callback.
     */
    private fun autoRefresh() {
        if (UserLoginManager.getInstance().isLoggedIn && mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.postDelayed(Runnable {
                if (mSwipeRefreshLayout == null) return@Runnable
                mSwipeRefreshLayout.setRefreshing(true)
                onRefresh()
            }, 100)
        }
    }

    /**
     * Observes three requests here and starts two more through getBillNum and getMyStatistics.
     * Each has its own callback, so they may finish in any order, and each writes only its own
     * fields and views. Only the member info callback stops the refresh spinner, and it does so
     * before checking success, so a failed request also ends the spinner and then shows the error
     * message.
     */
    fun getData() {
        viewModel.getMemberInfo().observe(this) {
            onRefreshComplete()
            if (it.isSuccess) {
                mMemberInfo = it.result

                // updateUI redraws everything derived from mMemberInfo: the child list, avatar,
                // order badges, ad and balance.
                updateUI()
            } else {
                showToast(it.e?.message)
            }
        }
        //获取微信绑定情况
        viewModel.wechatBindStatus(UserLoginManager.getInstance().userId.toString())
            .observe(this) {
                // The binding prompt is shown only when the response succeeds with bindingStatus 2
                // and is hidden for any other status. A failed request or a null result leaves its
                // current visibility untouched.
                if (it.isSuccess) {
                    if (it.result != null) {
                        if (it.result!!.bindingStatus == 2) {
                            tvWeChatStatus.visibility = View.VISIBLE;
                        } else {
                            tvWeChatStatus.visibility = View.GONE;
                        }
                    }
                }
            }

        // This callback reads it.result without checking isSuccess. With a null bean the switch
        // comparison fails and the check-in entry is hidden.
        viewModel.getSystemConfi().observe(this) {
            val bean: SystemColorSetBean? = it.result

            // Only the exact string "1" enables the check-in entry. Status "0" shows the animated
            // icon. Status "1" with a non-empty day count shows text instead; for example,
            // continuousCheckInDays "5" yields "已签5天". Any other combination leaves the icon and
            // text as they were.
            if ("1" == bean?.integralSwitch) {
                llIntegralTask.visibility = View.VISIBLE
                checkInPageUrl = bean?.checkInPageUrl
                if ("0" == bean?.todayCheckInStatus) {
                    ivIntegralTask.visibility = View.VISIBLE
                    val drawable = APNGDrawable(AssetStreamLoader(context, "images/iv_integral_sign.png"))
                    ivIntegralTask.setImageDrawable(drawable)
                    tvIntegralTask.visibility = View.GONE
                } else if ("1" == bean?.todayCheckInStatus && !StringUtils.isEmpty(bean?.continuousCheckInDays)) {
                    tvIntegralTask.visibility = View.VISIBLE
                    ivIntegralTask.visibility = View.GONE
                    tvIntegralTask.text = "已签" + bean?.continuousCheckInDays + "天"
                }
            } else {
                llIntegralTask.visibility = View.GONE
            }
        }
        getBillNum()
        getMyStatistics()
    }

    /**
     * Builds the change-binding dialog once and reuses it on later calls, but sets its message and
     * callback on every call so they match the latest response. Confirming calls changeBindWeixin
     * with the same response; cancelling shows the binding prompt again so the user can retry.
     */
    private fun changeBindNewWeixinWithDialog(wechatBindStatusInfo: WechatBindStatusInfo?) {
        if (mChangeBindNewWeixinDialog == null) {
            mChangeBindNewWeixinDialog = CommonHintDialog(
                getContext(), "", "",
                arrayOf("取消", "解除并绑定")
            )
        }
        // When the response carries no phone number, a fixed message is shown instead of a masked
        // one.
        if (!StringUtils.isEmpty(wechatBindStatusInfo?.changeBindingPhone)) {
            // mask(…, 3, 4, "*") appears to keep the first three and last four digits, for example
            // 13812345678 becomes 138****5678. The masked number is then passed to
            // StringUtils.format to build the message.
            val str_phone = StringUtils.mask(
                wechatBindStatusInfo?.changeBindingPhone, 3,
                4, "*"
            )
            mChangeBindNewWeixinDialog!!.tv_content!!.text = StringUtils.format(str_phone)
        } else {
            mChangeBindNewWeixinDialog!!.tv_content!!.text = "该手机号已绑定其他微信，是否解除并绑定当前微信？"
        }
        mChangeBindNewWeixinDialog?.setCallback(object : CommonHintDialog.Callback {
            override fun callback() {
                changeBindWeixin(wechatBindStatusInfo)
            }

            override fun cancel() {
                tvWeChatStatus.visibility = View.VISIBLE;
            }
        })
        if (mChangeBindNewWeixinDialog != null) {
            mChangeBindNewWeixinDialog!!.show()
        }
    }

    /**
     * 微信换绑
     */
    private fun changeBindWeixin(wechatBindStatusInfo: WechatBindStatusInfo?) {
        // platformUserId comes from the preceding onGetWxCodeBean response, so this call only
        // proceeds after that event. On success the dialog closes, load fetches the page again and
        // the prompt is hidden. The loading dialog is dismissed whether or not the request
        // succeeded, and a failure shows no message here.
        if (!StringUtils.isEmpty(platformUserId)) {
            showLoadingDialog("")
            viewModel.changeWechatBinding(
                platformUserId,
                "" + UserLoginManager.getInstance().userId,
                wechatBindStatusInfo?.bindingTypes
            ).observe(this) { responseBean ->
                if (responseBean.isSuccess) {
                    disChangeBindNewWeixinDialog()
                    showToast("换绑成功")
                    load()
                    tvWeChatStatus.visibility = View.GONE
                }
                dismissLoadingDialog()
            }
        } else {
            showToast("platformUserId不能为空")
        }
    }

    /**
     * 更换微信绑定弹框
     */
    private var mChangeBindNewWeixinDialog: CommonHintDialog? = null

    /**
     * 关闭弹窗
     */
    private fun disChangeBindNewWeixinDialog() {
        // Dismisses the dialog only if it exists and is showing; calling this before the dialog
        // was ever created does nothing.
        if (mChangeBindNewWeixinDialog != null) {
            if (mChangeBindNewWeixinDialog!!.isShowing) {
                mChangeBindNewWeixinDialog!!.dismiss()
            }
        }
    }

    /**
     * Routes a menu action code. With a session, each listed code opens its screen and any other
     * code does nothing. Without a session only ACTION_SETTING opens directly. Every other code
     * starts LoginActivity with the action code itself as the request code, and onActivityResult
     * feeds six of these codes back here.
     */
    private fun dispatchAction(action: Int) {
        if (isLogin()) {
            when (action) {
                ACTION_PROFILE -> {
                    startActivity(MineOnlineCourseListActivity.getIntent(getActivity()))
                }

                ACTION_QINSHU -> startActivity(FamilyUserActivity.getIntent(getActivity()))
                ACTION_CUSTOMER -> CustomerHelper.login(requireActivity())
                ACTION_SETTING -> {
                    val params = HashMap<String, Any>()
                    // Inside this branch isLogin() is already true, so the settings page receives
                    // isLogin 1 here; the logged-out branch below sends 0.
                    params["isLogin"] = if (isLogin()) 1 else 0
                    val routeString = TGFlutterActivity.buildRouteWithParams("/settingPage", params)
                    startActivity(
                        NewEngineIntentBuilder(TGFlutterActivity::class.java)
                            .initialRoute(routeString)
                            .build(requireContext())
                    )
                }

                ACTION_BAODAN -> {
                    val routeString = TGFlutterActivity.buildRoute("/myPolicy")
                    startActivity(
                        NewEngineIntentBuilder(TGFlutterActivity::class.java)
                            .initialRoute(routeString)
                            .build(requireContext())
                    )
                }

                ACTION_BANK_CARD -> startActivity(BankCardActivity.getIntent(requireContext()))
                ACTION_BILL -> JumpUtil.jumpFlutter(requireContext(), "/finalBillTransferPage")
                ACTION_DOWNLOAD_MGR -> {
                    // The download manager page receives the cached download list as a JSON string
                    // in the route parameter listData, after a pass that repairs stale entries.
                    val routeString = TGFlutterActivity.buildRouteWithParams(
                        "/downloadManagerPage",
                        hashMapOf(
                            "listData" to run {
                                val str = CacheManager.getInstance().downloadFileJson
                                var fileList: MutableList<DownloadFileBean> = ArrayList()
                                var isChanged = false
                                // An empty cache skips parsing, and the page receives the
                                // serialized empty list.
                                if (!StringUtils.isEmpty(str)) {
                                    fileList = GsonUtils2.gson2List<DownloadFileBean>(
                                        str,
                                        object :
                                            TypeToken<ArrayList<DownloadFileBean?>?>() {}.type
                                    )
                                    if (fileList.size > 0) {
                                        for (i in fileList.indices) {
                                            val fileBean = fileList[i]
                                            //等待下载且本地文件不存在时，重置为状态4
                                            if ("0" == fileBean.status.toString() &&
                                                (StringUtils.isEmpty(fileBean.localFileUrl) || !FileUtils.isFileExists(
                                                    fileBean.localFileUrl
                                                ))
                                            ) {
                                                // For example, an entry with status 0 whose
                                                // localFileUrl names a deleted file becomes status
                                                // 4. An entry with status 0 whose file still exists
                                                // keeps its status.
                                                fileBean.status = 4
                                                fileList[i] = fileBean
                                                isChanged = true
                                            }
                                        }
                                        // The cache is rewritten only when at least one entry
                                        // changed, so opening the manager with nothing stale
                                        // leaves the stored JSON as it was.
                                        if (isChanged) {
                                            CacheManager.getInstance()
                                                .saveDownloadFiles(fileList)
                                        }
                                    }
                                }
                                GsonUtils2.toJson(fileList)
                            }
                        )
                    )
                    // The full route, including the serialized list, is written to the debug log.
                    Log.d("ACTION_DOWNLOAD_MGR", routeString)
                    startActivity(
                        NewEngineIntentBuilder(TGFlutterActivity::class.java)
                            .initialRoute(routeString)
                            .build(requireContext())
                    )
                }

                else -> {

                }
            }
        } else {
            //设置不需要登录
            if (action == ACTION_SETTING) {
                val params = HashMap<String, Any>()
                params["isLogin"] = if (isLogin()) 1 else 0
                val routeString = TGFlutterActivity.buildRouteWithParams("/settingPage", params)
                startActivity(
                    NewEngineIntentBuilder(TGFlutterActivity::class.java)
                        .initialRoute(routeString)
                        .build(requireContext())
                )
            } else {
                // The action code doubles as the request code. For example, ACTION_BANK_CARD is
                // sent as 1008; after a successful login onActivityResult receives 1008 and calls
                // dispatchAction again, this time on the logged-in path.
                startActivityForResult(LoginActivity.getIntent(requireContext(), action), action)
            }
        }
    }


    /**
     * Attaches a listener to each id in the list, and each listener branches on the clicked view's
     * id. Every id must exist in the layout, because findViewById is followed by !!. Each branch
     * that needs a session uses its own request code, so onActivityResult can resume the matching
     * destination.
     */
    fun onViewClick() {
        val viewIds = listOf(
            R.id.ll_login,
            R.id.iv_avatar,
            R.id.tv_nickname,
            R.id.ll_order_info,
            R.id.rl_payment,
            R.id.rl_delivered,
            R.id.rl_complete,
            R.id.tv_all_order,
            R.id.cl_to_be_shipped,
            R.id.tv_add_child,
            R.id.tv_child_more,
            R.id.iv_ad,
            R.id.ll_remaining_num_switch,
            R.id.ll_money,
            R.id.tv_wechat_status,
            R.id.ll_integral_task,
            R.id.tv_jin_corn_count,
            R.id.tv_jin_corn_count_name,
            R.id.tv_collect_count,
            R.id.tv_collect_count_name,
            R.id.tv_historical_browsing_count,
            R.id.tv_historical_browsing_count_name,
            R.id.tv_coupon_count,
            R.id.tv_coupon_count_name
        )

        viewIds.forEach { id ->
            bindingView.root.findViewById<View>(id)!!.setOnClickListener { v ->
                when (v.id) {

                    // Tapping the header clears isCurrentWechatBind, so onGetWxCodeBean ignores a
                    // code event that arrives afterwards. The own home page opens on index 0.
                    // Without a session, LoginActivity starts with request code 200.
                    R.id.iv_avatar, R.id.ll_login, R.id.tv_nickname -> {
                        if (UserLoginManager.getInstance().isLoggedIn) {
                            isCurrentWechatBind = false;
                            MyHomePageActivity.startAct(
                                requireContext(),
                                UserLoginManager.getInstance().loginInfo?.userInfo?.id,
                                0
                            )
                        } else {
                            startActivityForResult(LoginActivity.getIntent(context, 200), 200)
                        }
                    }

                    // The analytics event is sent before the login check, so it is recorded even
                    // when the tap leads to login. Request code 40 resumes at jumpIntegralTask.
                    R.id.tv_jin_corn_count, R.id.tv_jin_corn_count_name, R.id.ll_integral_task -> {
                        val saPropertiesInfo =
                            HashMap<String, Any>()
                        saPropertiesInfo["eventCode"] = "today-coin-balance-button-click-event"
                        homepageBarBuryingPoint(saPropertiesInfo)
                        if (isLogin()) jumpIntegralTask() else startActivityForResult(
                            LoginActivity.getIntent(
                                requireContext(), 40

                            ), 40
                        )
                    }

                    // Without a session this tap does nothing.
                    R.id.ll_order_info -> if (isLogin()) startActivity(
                        MyOrderListActivity.getIntent(
                            context, 0
                        )
                    )

                    // The order entries open the Flutter /myOrder page on a fixed tabIndex:
                    // tv_all_order 0, rl_payment 1, cl_to_be_shipped 2, rl_complete 3 and
                    // rl_delivered 4. Their login request codes 29, 26, 25, 28 and 27 resume in
                    // onActivityResult with the native MyOrderListActivity on the same index.
                    R.id.tv_all_order -> if (isLogin()) {
                        val routeStr = TGFlutterActivity.buildRouteWithParams(
                            "/myOrder",
                            hashMapOf(
                                "tabIndex" to 0
                            )
                        )
                        startActivity(
                            NewEngineIntentBuilder(TGFlutterActivity::class.java)
                                .initialRoute(routeStr)
                                .build(requireContext())
                        )
                    } else startActivityForResult(
                        LoginActivity.getIntent(
                            requireContext(), 29
                        ), 29
                    )

                    R.id.rl_payment -> if (isLogin()) {
                        val routeStr = TGFlutterActivity.buildRouteWithParams(
                            "/myOrder",
                            hashMapOf(
                                "tabIndex" to 1
                            )
                        )
                        startActivity(
                            NewEngineIntentBuilder(TGFlutterActivity::class.java)
                                .initialRoute(routeStr)
                                .build(requireContext())
                        )
                    } else startActivityForResult(
                        LoginActivity.getIntent(
                            requireContext(), 26
                        ), 26
                    )

                    R.id.cl_to_be_shipped -> if (isLogin()) {
                        val routeStr = TGFlutterActivity.buildRouteWithParams(
                            "/myOrder",
                            hashMapOf(
                                "tabIndex" to 2
                            )
                        )
                        startActivity(
                            NewEngineIntentBuilder(TGFlutterActivity::class.java)
                                .initialRoute(routeStr)
                                .build(requireContext())
                        )
                    } else {
                        startActivityForResult(
                            LoginActivity.getIntent(
                                requireContext(),
                                25
                            ), 25
                        )
                    }

                    R.id.rl_delivered -> if (isLogin()) {
                        val routeStr = TGFlutterActivity.buildRouteWithParams(
                            "/myOrder",
                            hashMapOf(
                                "tabIndex" to 4
                            )
                        )
                        startActivity(
                            NewEngineIntentBuilder(TGFlutterActivity::class.java)
                                .initialRoute(routeStr)
                                .build(requireContext())
                        )
                    } else {
                        startActivityForResult(
                            LoginActivity.getIntent(
                                requireContext(),
                                27
                            ), 27
                        )
                    }

                    R.id.rl_complete -> if (isLogin()) {
                        val routeStr = TGFlutterActivity.buildRouteWithParams(
                            "/myOrder",
                            hashMapOf(
                                "tabIndex" to 3
                            )
                        )
                        startActivity(
                            NewEngineIntentBuilder(TGFlutterActivity::class.java)
                                .initialRoute(routeStr)
                                .build(requireContext())
                        )
                    } else startActivityForResult(
                        LoginActivity.getIntent(
                            requireContext(), 28
                        ), 28
                    )


                    // A new child is entered on the Flutter /childInformation page with request
                    // code 101, and a successful result triggers autoRefresh. Without a session,
                    // code 33 returns through onActivityResult, which then opens the same page.
                    R.id.tv_add_child -> {
                        if (isLogin()) {
                            startActivityForResult(
                                JumpUtil.getFlutterIntent(
                                    requireContext(),
                                    "/childInformation"
                                ), 101
                            )
                        } else {
                            startActivityForResult(
                                LoginActivity.getIntent(
                                    requireContext(),
                                    33
                                ), 33
                            )
                        }
                    }

                    // The child list page opens without a login check.
                    R.id.tv_child_more -> {
                        val routeStr = TGFlutterActivity.buildRoute("/myChild")
                        startActivity(
                            NewEngineIntentBuilder(TGFlutterActivity::class.java)
                                .initialRoute(routeStr)
                                .build(requireContext())
                        )
                    }

                    R.id.iv_ad -> {
                        // Only the first item of middleAdList is used, which is the same ad that
                        // updateUI draws in the banner.
                        val info = mMemberInfo ?: return@setOnClickListener
                        val adList = info.middleAdList ?: return@setOnClickListener
                        val adInfo = adList.firstOrNull() ?: return@setOnClickListener
                        var url = adInfo.url
                        if (url == null || StringUtils.isEmpty(url)) return@setOnClickListener
                        // Ad URLs that are neither an app scheme nor absolute are treated as
                        // relative and prefixed with AppSettings.getAppUrl(). Null, empty or missing ad
                        // data makes the tap do nothing.
                        if (!url.startsWith("tgparent") && !url.startsWith("http")) {
                            url = AppSettings.getAppUrl() + url
                        }
                        RouteParseUtils.startTargetIntent(requireContext(), url)
                    }

                    // The display flag is stored in AppSettings, so flipping it persists beyond
                    // this screen. setRemainNum then redraws the amount and the switch icon from
                    // the new value.
                    R.id.ll_remaining_num_switch -> {
                        AppSettings.setDisplayRemain(!AppSettings.isDisplayRemain())
                        setRemainNum()
                    }

                    R.id.ll_money -> {
                        JumpUtil.jumpFlutter(requireContext(), "/lastTermBalance")
                    }

                    // Marks this screen as the owner of the binding flow before starting the
                    // platform authorization with wxAuthListener. onGetWxCodeBean and onGetMessage
                    // act on binding events only while this flag is true.
                    R.id.tv_wechat_status -> {
                        isCurrentWechatBind = true;
                        run { UMShareAPI.get(getContext()).getPlatformInfo(getActivity(),
                                SHARE_MEDIA.WEIXIN, wxAuthListener); }
                    }

                    // Favorites open the user's own home page on index 1. After a successful
                    // login, request code 39 resumes there.
                    R.id.tv_collect_count, R.id.tv_collect_count_name -> {
                        val saPropertiesInfo =
                            HashMap<String, Any>()
                        saPropertiesInfo["eventCode"] = "favorite-button-clicking-event"
                        homepageBarBuryingPoint(saPropertiesInfo)
                        if (isLogin()) {
                            MyHomePageActivity.startAct(
                                requireContext(),
                                UserLoginManager.getInstance().loginInfo?.userInfo?.id,
                                1
                            )
                        } else {
                            startActivityForResult(
                                LoginActivity.getIntent(
                                    requireContext(), 39
                                ), 39
                            )
                        }
                    }

                    // After a successful login, request code 38 opens the native
                    // HistoryBrowsActivity instead of the Flutter /historyBrowse page opened here.
                    R.id.tv_historical_browsing_count, R.id.tv_historical_browsing_count_name -> {
                        val saPropertiesInfo =
                            HashMap<String, Any>()
                        saPropertiesInfo["eventCode"] = "historical-browsing-button-clicking-event"
                        homepageBarBuryingPoint(saPropertiesInfo)
                        if (isLogin()) {
                            val routeStr = TGFlutterActivity.buildRoute("/historyBrowse")
                            startActivity(
                                NewEngineIntentBuilder(TGFlutterActivity::class.java)
                                    .initialRoute(routeStr)
                                    .build(requireContext())
                            )
                        } else {
                            startActivityForResult(
                                LoginActivity.getIntent(
                                    requireContext(), 38
                                ), 38
                            )
                        }
                    }

                    // The coupon list opens with argument 0. Request code 41 opens the same screen
                    // after a successful login.
                    R.id.tv_coupon_count, R.id.tv_coupon_count_name -> {
                        val saPropertiesInfo =
                            HashMap<String, Any>()
                        saPropertiesInfo["eventCode"] = "coupon-balance-button-clicking-event"
                        homepageBarBuryingPoint(saPropertiesInfo)
                        if (isLogin()) {
                            startActivity(CouponsMgrListActivity.getIntent(requireContext(), 0))
                        } else {
                            startActivityForResult(
                                LoginActivity.getIntent(
                                    requireContext(), 41
                                ), 41
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Callbacks for the platform info request started from the binding prompt. A completed
     * authorization only logs the returned key set and shows the returned data in a toast; the
     * binding itself proceeds in onGetWxCodeBean.
     */
    var wxAuthListener: UMAuthListener = object : UMAuthListener {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        override fun onStart(platform: SHARE_MEDIA) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
            Log.d("打印QQ的数据", data.keys.toString() + ";" + action)
            Toast.makeText(requireContext(), "成功了" + data, Toast.LENGTH_LONG).show()
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            var message = t.message
            // An error whose message text is exactly "2008" gets the not-installed toast. Any
            // other message is shown after a failure prefix.
            if (message.toString().equals("2008")) {
                ToastHelper.showToast("未安装应用")
            } else {
                ToastHelper.showToast("失败：" + t.message)
            }
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastHelper.showToast("已取消授权")
        }
    }

    /**
     * Redraws from the login state and mMemberInfo. When logged in, the nickname falls back to a
     * prompt text if it is empty, and the phone is masked. When logged out, the counters reset to
     * zero and the check-in entry and phone row are hidden. The child controls follow the child
     * count: with 5 children "more" shows, "add" hides and three rows are listed; with 0 to 2
     * children "add" shows and "more" hides, so exactly one of them is visible.
     */
    private fun updateUI() {
        if (isLogin()) {
            ivLogin.visibility = View.GONE
            mTvNickName.text =
                if (!StringUtils.isEmpty(mMemberInfo?.nickName)) mMemberInfo?.nickName!! else "请完善信息"
            llPhone.visibility = View.VISIBLE
            tvPhone.text = StringUtils.mask(UserLoginManager.getInstance().getLoginInfo().userInfo?.phone, 3, 4, "*")
        } else {
            ivLogin.visibility = View.VISIBLE
            mTvNickName.text = "立即登录"
            llIntegralTask.visibility = View.GONE
            llPhone.visibility = View.GONE
            tvFollowCount.text = "关注 0"
            tvFansCount.text = "粉丝 0"
            tvCollectCount.text = "0"
            tvHistoricalBrowsingCount.text = "0"
            tvCouponCount.text = "0"
            tvJinCornCount.text = "0"

        }
        tvChildMore.visibility = if ((mMemberInfo?.childList?.size ?: 0) >= 3) View.VISIBLE else View.GONE
        bindingView.tvAddChild.visibility = if ((mMemberInfo?.childList?.size ?: 0) <= 2) View.VISIBLE else View.GONE
        // take(3) caps the list at three rows. mNewChildAdapter must already exist here, which
        // holds once initAdapters has run.
        if (ListUtils.isEmpty(mMemberInfo?.childList)) {
            tvEmpty.visibility = View.VISIBLE
            rvChild.visibility = View.GONE
        } else {
            tvEmpty.visibility = View.GONE
            rvChild.visibility = View.VISIBLE

            mNewChildAdapter!!.setItems(mMemberInfo?.childList?.take(3))
        }
        //头像
        ImageLoader2.loadWithPlaceholder(mIvAvatar,
            mMemberInfo?.avatar, R.mipmap.ic_teacher
        )


        updateOrderInfo()
        //中间广告
        mMemberInfo?.middleAdList?.firstOrNull()?.let { adInfo ->
            ImageLoader2.loadObject(bindingView.ivAd, adInfo.thumb)
            // The ad card is shown only when the first ad has a non-empty thumbnail. With no ad
            // list at all, the card keeps its current visibility.
            bindingView.cvAd.visibility = if (StringUtils.isEmpty(adInfo.thumb)) View.GONE else View.VISIBLE
        }
        // For a logged-in user, only the exact string "0" hides the balance row; when logged out
        // the row is always hidden.
        if (isLogin()) bindingView.clRemainingNum.visibility =
            if (mMemberInfo?.balanceDesc != "0") View.VISIBLE else View.GONE /*余额*/ else bindingView.clRemainingNum.visibility =
            View.GONE
        setRemainNum()
    }

    /**
     * Stores clickSource 2 in SPUtils, then opens the check-in page in the in-app browser with the
     * "ParentTerminal" tag.
     */
    fun jumpIntegralTask() {
        if (!StringUtils.isEmpty(checkInPageUrl)) {
            SPUtils.getInstance().put("clickSource", 2)
            startActivity(
                CommonH5ParentActivity.getBrowserIntent(
                    context, checkInPageUrl, "ParentTerminal"
                )
            )
        } else {
            showToast("入口地址没配置")
        }
    }

    /**
     * Reads the persisted display flag. When it is on, the amount and its unit show. When it is
     * off, the amount is replaced by five asterisks and the unit is hidden.
     */
    fun setRemainNum() {
        val displayRemain = AppSettings.isDisplayRemain()
        ImageLoader2.loadObject(bindingView.ivRemainNumSwitch,
            ResourceUtils.getDrawable(if (displayRemain) R.mipmap.ic_remaining_num_open else R.mipmap.ic_remaining_num_close)
        )
        bindingView.tvMoney.text = if (displayRemain) mMemberInfo?.balanceDesc.toString() else "*****"
        bindingView.tvMoneyUnit.visibility = if (displayRemain) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the full fixed menu of eight entries, which fill two rows of the four-column grid.
     * billNum becomes the badge of the bill entry only. The adapter is still null during the first
     * call from initEventAndData, so that call only updates menuDateList.
     */
    private fun updateMenuList(billNum: String?) {
        val menuList = listOf(
            Menu(ACTION_QINSHU, R.mipmap.ic_new_qinshu, "亲友管理"),
            Menu(ACTION_BILL, R.mipmap.ic_bill, "期末账单",billNum),
            Menu(ACTION_BANK_CARD, R.mipmap.ic_bank_card, "银行卡"),
            Menu(ACTION_CUSTOMER, R.mipmap.ic_customer, "联系客服"),
            Menu(ACTION_DOWNLOAD_MGR, R.mipmap.iv_download_mgr, "下载管理"),
            Menu(ACTION_BAODAN, R.mipmap.baodan_icon, "我的保单"),
            Menu(ACTION_PROFILE, R.mipmap.iv_online_class, "在线课程"),
            Menu(ACTION_SETTING, R.mipmap.ic_setting, "设置"),
        )
        menuDateList = menuList
        mMenuAdapter?.setItems(menuDateList)
    }

    /**
     * A zero count maps to null, so the bill entry shows no badge; a result of 3 gives the badge
     * "3". A failed or null result keeps the current menu.
     */
    private fun getBillNum() {
        viewModel.getBillNum().observe(this) {
            if (it.isSuccess && it.result != null) {
                val billNum = if (it.result==0) null else it.result.toString()
                updateMenuList(billNum)
            }
        }
    }

    /**
     * Each badge hides at zero and caps its text at "99+", so 7 shows "7" and 150 shows "99+".
     * unPayCount drives mTvPaymentCount, unDeliveryCount drives mTvCompleteCount and
     * waitDeliveryCount drives tvToBeShippedCount. mTvDeliveredCount is always hidden.
     */
    private fun updateOrderInfo() {
        val paymentCount = mMemberInfo?.orderCount?.unPayCount ?: 0
        mTvPaymentCount.visibility = if (paymentCount > 0) View.VISIBLE else View.GONE
        mTvPaymentCount.text = if (paymentCount <= 99) paymentCount.toString() else "99+"
        val completeCount = mMemberInfo?.orderCount?.unDeliveryCount ?: 0
        mTvCompleteCount.visibility = if (completeCount > 0) View.VISIBLE else View.GONE
        mTvCompleteCount.text = if (completeCount <= 99) completeCount.toString() else "99+"

        mTvDeliveredCount.visibility = View.GONE
        val deliveredCount = mMemberInfo?.orderCount?.waitDeliveryCount ?: 0
        bindingView.tvToBeShippedCount.visibility = if (deliveredCount <= 0) View.GONE else View.VISIBLE
        bindingView.tvToBeShippedCount.text = if (deliveredCount <= 99) deliveredCount.toString() else "99+"
    }

    /**
     * A tap on a child row passes that child's id, as a Long named childId, to the Flutter child
     * page with request code 101. A successful edit therefore triggers autoRefresh.
     */
    private fun initAdapters() {
        mMenuAdapter = MenuAdapter(menuDateList)
        setupRecyclerView(mMenuList, mMenuAdapter!!)
        mNewChildAdapter = NewChildAdapter()
        mNewChildAdapter!!.setOnItemClickListener { adapter, view, position ->
            val saPropertiesInfo =
                HashMap<String, Any>()
            saPropertiesInfo["childId"] = (mNewChildAdapter!!.getItem(position) as ChildListBean).id.toLong()
            startActivityForResult(
                JumpUtil.getFlutterIntentWithParam(
                    requireContext(),
                    "/childInformation",
                    saPropertiesInfo
                ), 101

            )

        }
        rvChild.layoutManager = LinearLayoutManager(context)
        rvChild.adapter = mNewChildAdapter
    }

    /**
     * Uses four columns per row and turns nested scrolling off, so the grid scrolls with its
     * parent. Each tap hands the item's action code to dispatchAction.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView?, adapter: MenuAdapter) {
        recyclerView!!.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.isNestedScrollingEnabled = false;
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { a, view, position ->
            val menu = adapter.getItem(position)!!
            dispatchAction(menu.action)
        }
    }


    private var mListener: PhotoPopupWindow.OnItemSelectedListener? = null

    /**
     * Shows the type chooser at the bottom of the screen. Only the photo choice does anything, and
     * it leads to photoAlbum.
     */
    private fun showPopupMenuWindow() {
        val ctpwn: ChooseTypePopupWindowNew = ChooseTypePopupWindowNew(
            getActivity()
        )
        ctpwn.setListener(object : ChooseTypePopupWindowNew.ChooseListener {
            override fun onPhoto() {
                photoAlbum()
            }

            override fun onCamera() {}
            override fun onText() {}
        })
        ctpwn.showAtLocation(mSwipeRefreshLayout, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Shows a dialog about a removed course. The positive button dismisses it and starts the
     * customer-service login; the negative button only dismisses it.
     */
    private fun showSoldOutTips() {
        AlertCommonDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("课程已被下架，如有疑问请与平台客服联系")
            .setNegativeButton("暂不联系") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("联系客服") { dialog, _ ->
                dialog.dismiss()
                CustomerHelper.login(requireActivity())
            }
            .create()
            .show()
    }

    /**
     * Either storage permission is enough to open the picker, which accepts all media types with
     * per-type limits 50 and 1 and returns under request code 1. Without either permission, a
     * description dialog is shown and WRITE_EXTERNAL_STORAGE is requested. When it is granted, the
     * method calls itself again to reach the picker; on refusal it only closes the dialog.
     */
    private fun photoAlbum() {
        if (PermissionX.isGranted(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) || PermissionX.isGranted(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            Matisse.from(activity).choose(MimeType.ofAll()).countable(false)
                .maxSelectablePerMediaType(50, 1)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .forResult(1)
        } else {
            val dialog: PermissionDescDialog = PermissionDescDialog(
                context, resources.getString(R.string.permission_camera_title),
                resources.getString(R.string.permission_camera_content)
            )
            dialog.show()
            PermissionXUtil.checkPermission(
                activity, object : OnRequestCallback {
                    override fun requestSuccess() {
                        dialog.dismiss()
                        photoAlbum()
                    }

                    override fun requestFail() {
                        dialog.dismiss()
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }


    /**
     * Applies the immersion bar's title-bar offset to the toolbar. onConfigurationChanged calls
     * this again after a configuration change.
     */
    private fun initImmersionBar() {
        ImmersionBar.setTitleBar(this, bindingView.root.findViewById<Toolbar?>(R.id.toolbar))
    }


    /**
     * Opens the Flutter /fansList page for the current user: type 1 comes from the follow counter
     * and type 2 from the fans counter. It returns silently when the fragment has no activity.
     */
    fun jumpFansListByType(type: Int) {
        val context = activity ?: return
        val saPropertiesInfo =
            HashMap<String, Any?>()
        saPropertiesInfo["type"] = type
        saPropertiesInfo["userKey"] = UserLoginManager.getInstance().loginInfo?.userInfo?.id
        JumpUtil.jumpFlutterWithParam(
            context,
            "/fansList",
            saPropertiesInfo
        )
    }

    /**
     * Adds the page code to the caller's map, so the map passed in is changed. It then reports the
     * map against the top activity, which must be a LifecycleOwner for the cast to succeed.
     */
    fun homepageBarBuryingPoint(map: HashMap<String, Any>) {
        map["currentPageCode"] = "01_MyPage"
        BuryingPointUtils.buryingPointUserAnalysis(ActivityStackUtils.getTopActivity() as LifecycleOwner, map)
    }

    /**
     * Reports a page-view event every time the fragment resumes, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        val saPropertiesInfo =
            HashMap<String, Any>()
        saPropertiesInfo["eventCode"] = "my-page-browsing-event"
        homepageBarBuryingPoint(saPropertiesInfo)
    }

    override fun onRefresh() {
        Log.d("刷新", "我的页面刷新")
        load()
    }

    /**
     * Only turns the spinner off; it does nothing when no refresh is running.
     */
    fun onRefreshComplete() {
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing) {
                mSwipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * With a session, all data is fetched again. Without one, the member info is dropped, the menu
     * loses its bill badge, the logged-out defaults are drawn and the spinner is stopped here,
     * because no request callback will stop it.
     */
    override fun load() {
        if (isLogin()) {
            getData()
        } else {
            mMemberInfo = null
            updateMenuList(null)
            updateUI()
            onRefreshComplete()
        }

    }

    override fun getFragment(): Fragment = this
    override fun isDarkMode() = true


    override fun getTab() = "mine"
    override fun getStatusBarColor() = android.R.color.white

    /**
     * Reads the login state from UserLoginManager on every call instead of keeping a copy, so
     * every check sees the current session.
     */
    override fun isLogin(): Boolean {
        return UserLoginManager.getInstance().isLoggedIn
    }

    /**
     * Opening login and selecting a tab are both handed to TabFragmentHelper together with this
     * fragment.
     */
    override fun handleLogin() {
        TabFragmentHelper.openLoginActivity(this)
    }

    override fun onTabSelect(tab: TabLayout.Tab) {
        TabFragmentHelper.selectTab(this, tab)
    }

    /**
     * Acts only on RESULT_OK results, so a cancelled login or editor leaves the screen as it is.
     * The small codes come from taps that needed a session, 101 comes from the child editor, and
     * the six menu codes are sent back through dispatchAction.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // After a login started from the add-child entry, the child page opens with flag
                // 0L under code 101, so its result refreshes this screen.
                33 -> {
                    val routeStr = TGFlutterActivity.buildRoute("/childInformation")
                    val intent = NewEngineIntentBuilder(TGFlutterActivity::class.java)
                        .initialRoute(routeStr)
                        .build(requireContext())
                    intent.putExtra("flag", 0L)
                    startActivityForResult(intent, 101)
                }

                101 -> //同步子女信息
                    autoRefresh()

                25 -> startActivity(
                    MyOrderListActivity.getIntent(
                        context, 2
                    )
                )

                26 -> startActivity(
                    MyOrderListActivity.getIntent(
                        context, 1
                    )
                )

                27 -> startActivity(
                    MyOrderListActivity.getIntent(
                        context, 4
                    )
                )

                28 -> startActivity(
                    MyOrderListActivity.getIntent(
                        context, 3
                    )
                )

                29 -> startActivity(
                    MyOrderListActivity.getIntent(
                        context, 0
                    )
                )

                // Codes 30 and 31 open fixed links from string resources in the in-app browser
                // with the prefix flag set to true.
                30 -> run { launchBrowser(getString(R.string.link_member_partner), true) }
                31 -> run { launchBrowser(getString(R.string.link_member_vip_open),true) }

                35 -> startActivity(
                    MyOrderListActivity.getIntent(
                        context, 4
                    )
                )

                36 -> jumpFansListByType(1)
                37 -> jumpFansListByType(2)
                38 -> startActivity(HistoryBrowsActivity.Instance.getIntent(activity))
                39 -> MyHomePageActivity.startAct(
                    requireContext(),
                    UserLoginManager.getInstance().loginInfo?.userInfo?.id,
                    1
                )

                40 -> jumpIntegralTask()
                41 -> startActivity(CouponsMgrListActivity.getIntent(requireContext(), 0))
                ACTION_PROFILE, ACTION_QINSHU, ACTION_CUSTOMER, ACTION_SETTING, ACTION_BAODAN, ACTION_BANK_CARD ->
                    dispatchAction(requestCode)
            }
        }
    }

    /**
     * hasPrefix is passed unchanged to CommonH5ParentActivity.getBrowserIntent.
     */
    private fun launchBrowser(url: String, hasPrefix: Boolean) {
        startActivity(CommonH5ParentActivity.getBrowserIntent(requireContext(), url, hasPrefix))
    }

    /**
     * Rewrites the cached download list so every entry with status 3 becomes status 2. An empty
     * cache is neither parsed nor saved.
     */
    protected fun pauseFileDownload() {
        val json = CacheManager.getInstance().downloadFileJson
        var fileList: MutableList<DownloadFileBean?>
        if (!StringUtils.isEmpty(json)) {
            fileList = GsonUtils2.gson2List<DownloadFileBean?>(json, object : TypeToken<ArrayList<DownloadFileBean?>?>() {}.type!!)
            for (fileBean in fileList) {
                if ("3" == fileBean?.status.toString()) {
                    fileBean?.status=2
                }
            }
            CacheManager.getInstance().saveDownloadFiles(fileList)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initImmersionBar()
    }

    /**
     * EventBus is unregistered first, so no further events reach this instance. Cached download
     * states are then updated before the H5 downloads are cancelled.
     */
    override fun onDestroy() {
        EventBusUtils.unregister(this)
        pauseFileDownload()
        H5DownloadUtil.cancel()
        super.onDestroy()
    }

    /**
     * Only a login event triggers a reload; this handler ignores an event with isLogin false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(isLoginEvent: IsLoginEvent) {
        if (isLoginEvent.isLogin) {
            load()
        }
    }

    /**
     * Each counter value is turned into text and any ".0" is removed, so a number delivered as
     * 12.0 shows as "12". The follow and fans counters keep their prefixes, as in "关注 12". The
     * collect counter shows "0" when the result has no collectNumber key. A failed response leaves
     * all counters as they were.
     */
    fun getMyStatistics() {
        viewModel.getMyStatistics(UserLoginManager.getInstance().userId.toString()).observe(this) {
            if (it.isSuccess) {
                tvFollowCount.text = if (StringUtils.isEmpty(it.result?.get("followNumber").toString())) "关注 0" else "关注 ${it.result?.get("followNumber").toString().replace('.' + "0", "")}"
                tvFansCount.text =if (StringUtils.isEmpty(it.result?.get("beFollowNumber").toString())) "粉丝 0" else "粉丝 ${it.result?.get("beFollowNumber").toString().replace('.' + "0", "")}"
                tvCollectCount.text = if (it.result!=null&&!it.result.containsKey("collectNumber")) "0" else if (StringUtils.isEmpty(it.result?.get("collectNumber").toString())) "0" else it.result?.get("collectNumber").toString().replace('.' + "0", "")
                tvHistoricalBrowsingCount.text = if (StringUtils.isEmpty(it.result?.get("historyNumber").toString())) "0" else it.result?.get("historyNumber").toString().replace('.' + "0", "")
                tvCouponCount.text = if (StringUtils.isEmpty(it.result?.get("couponNumber").toString())) "0" else it.result?.get("couponNumber").toString().replace('.' + "0", "")
                tvJinCornCount.text = if (StringUtils.isEmpty(it.result?.get("coinNumber").toString())) "0" else it.result?.get("coinNumber").toString().replace('.' + "0", "")
            }
        }

    }


    /**
     * Acts only when the binding was started from this screen's prompt. The code is sent together
     * with the user id. On success, platformUserId is saved first so that a later change-binding
     * confirm can use it. changeBindingStatus 1 then opens the change dialog; any other value
     * counts as bound and hides the prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetWxCodeBean(wxCodeBean: WxCodeBean?) {
        wxCodeBean?.let {
            if (isCurrentWechatBind) {

                weixinCode = it.code
                viewModel.wechatBindingByUserId(
                    UserLoginManager.getInstance().getLoginInfo().userInfo?.id.toString()
                    , weixinCode
                ).observe(this) {
                    dismissLoadingDialog()
                    if (it.isSuccess) {
                        platformUserId = it.result?.platformUserId
                        if (it.result?.changeBindingStatus != null && it.result?.changeBindingStatus == 1) {
                            changeBindNewWeixinWithDialog(it.result)
                        } else {
                            showToast("绑定成功")
                            tvWeChatStatus.visibility = View.GONE;

                        }
                    } else {
                        showToast("绑定失败,请重试")
                    }
                }
            }
        }
    }

    /**
     * Type 0 shows the waiting dialog only during this screen's binding flow. Every other message,
     * including type 0 outside that flow, dismisses the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(showDialogMessage: ShowLoadingBean) {
        if (showDialogMessage.type == 0 && isCurrentWechatBind) {
            showLoadingDialog("等待授权中");
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Last code received in onGetWxCodeBean, sent with the user id in the binding request.
     */
    private var weixinCode: String? = null


    /**
     * The menu codes from 1001 upward identify grid entries and also serve as login request codes.
     * They must stay distinct from the small request codes 25 to 41, 101 and 200 used by other
     * taps.
     */
    companion object {
        const val ACTION_WALLET = 1001 //我的钱包
        const val ACTION_PROFILE = 1002 //在线课程
        const val ACTION_QINSHU = 1004 //亲属管理
        const val ACTION_CUSTOMER = 1005 //联系客服
        const val ACTION_SETTING = 1006 //设置
        const val ACTION_BAODAN = 1007 //我的保单
        const val ACTION_BANK_CARD = 1008 //我的银行卡
        const val ACTION_BILL = 1009 //我的期末账单
        const val ACTION_DOWNLOAD_MGR = 1010 //下载管理
    }

}
