/*
 * Runs the phone-number login screen: the user types an 11-digit number, requests an SMS code, and
 * submits it to log in through LoginVM. When the code request succeeds with no result, a local
 * captcha page is shown in a WebView, and its JsBridge requests the code instead; the help dialog
 * can also ask for a voice code. After login the Weixin binding status is fetched, and a value of
 * 2 offers binding, which starts Umeng authorization and continues when a WxCodeBean event
 * arrives, possibly through a change-binding dialog. The flows end in loginSuccess, which stores
 * the session, posts login events and finishes the activity with RESULT_OK. Steps share state
 * through fields such as mUserLoginInfo, bindingStatus, platformUserId and jsBridgeBean, so later
 * steps rely on earlier requests having set them.
 */
package com.garlanix.tg.parent.ui.login.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.api.login.UserLoginInfo
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo
import com.garlanix.tg.parent.common.base.fragment.BaseBindingFragment
import com.garlanix.tg.parent.common.utils.KeyboardUtils2
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.FragmentLoginByPhoneBinding
import com.garlanix.tg.parent.flutter.bean.CookiedBean
import com.garlanix.tg.parent.flutter.bean.IsLoginEvent
import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.ui.dialog.CommonHintDialog
import com.garlanix.tg.parent.ui.dialog.PhoneLoginBindWeixinDialog
import com.garlanix.tg.parent.ui.dialog.PhoneMessageDialog
import com.garlanix.tg.parent.ui.h5.model.RefreshWebEvent
import com.garlanix.tg.parent.ui.home.bean.RefreshBean
import com.garlanix.tg.parent.ui.home.widget.VerificationDialog
import com.garlanix.tg.parent.ui.login.bean.CodeOrPwdBean
import com.garlanix.tg.parent.ui.login.bean.JsBridgeBean
import com.garlanix.tg.parent.ui.login.bean.LoginEvent
import com.garlanix.tg.parent.ui.login.bean.ShowLoadingBean
import com.garlanix.tg.parent.ui.login.bean.WxCodeBean
import com.garlanix.tg.parent.ui.login.viewmodel.LoginVM
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import com.garlanix.tg.parent.utils.EventBusUtils
import com.pelratro.soft.httplibrary.AccountManager
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class NewLoginByPhoneFragment : BaseBindingFragment<LoginVM, FragmentLoginByPhoneBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_login_by_phone

    /**
     * Each view below is looked up once, on first access, so none may be read before bindingView
     * is inflated; the !! makes a missing id throw.
     */
    val txtPasswordLogin by lazy { bindingView.root.findViewById<TextView>(R.id.txt_password_login)!! }
    val toolbar by lazy { bindingView.root.findViewById<Toolbar>(R.id.toolbar)!! }
    val toolbarDivider by lazy { bindingView.root.findViewById<View>(R.id.toolbar_divider)!! }
    val etPhone by lazy { bindingView.root.findViewById<EditText>(R.id.et_phone)!! }
    val etVerifyCode by lazy { bindingView.root.findViewById<AutoCompleteTextView>(R.id.et_verify_code)!! }
    val tvSendVerifyCode by lazy { bindingView.root.findViewById<TextView>(R.id.tv_send_verify_code)!! }
    val progressBar by lazy { bindingView.root.findViewById<ProgressBar>(R.id.progressBar)!! }
    val tvLogin by lazy { bindingView.root.findViewById<TextView>(R.id.tv_login)!! }
    val rlLogin by lazy { bindingView.root.findViewById<RelativeLayout>(R.id.rl_login)!! }
    val mCheckBox by lazy { bindingView.root.findViewById<CheckBox>(R.id.checkbox_agree)!! }
    val mTvRegisterProtocol by lazy { bindingView.root.findViewById<TextView>(R.id.tv_register_protocol)!! }
    val webView by lazy { bindingView.root.findViewById<WebView>(R.id.web_view)!! }
    val relWeb by lazy { bindingView.root.findViewById<RelativeLayout>(R.id.rel_web)!! }

    private var strUrl: String? = ""
    /**
     * The phone number read when a code is requested or the captcha is shown; loginSuccess caches
     * it under the phoneNumber key.
     */
    private var account: String? = null
    /**
     * The verification code text, read by doSubmit.
     */
    private var mPassword: String? = null
    private val btnTextName by lazy { arrayOf("暂不", "去绑定") }
    /**
     * Built on first access; lazy keeps that first result, so this stays null for the fragment's
     * life if it was first read while context was null. Its callback is set in onViewClicked.
     */
    private val phoneLoginBindWeixinDialog by lazy {
        if (context == null) null else PhoneLoginBindWeixinDialog(context!!, "", "", btnTextName)
    }
    /**
     * Help dialog opened from tvNotVerifyCode; its one button triggers getVoiceCode through the
     * callback set in clickEvent.
     */
    private val mPhoneMessageDialog by lazy {
        if (context == null) null else PhoneMessageDialog(context!!, "", "1、检查您的手机是否输入正确无误，是否是空号<br>2、检查您的手机是否已停机/关机/没有信号<br>3、检查您的垃圾短信箱，确保短信没有被屏蔽<br>" +
                "4、点击下方的【语音验证码】进行获取", arrayOf("发送语音验证码"))
    }
    private var mUserLoginInfo: UserLoginInfo? = null
    private var platformUserId: String? = null
    /**
     * Set by checkBindStatus; the value 2 both shows the bind dialog and lets onGetWxCodeBean act
     * on an incoming code, while null or any other value makes that handler do nothing.
     */
    private var bindingStatus: Int? = null
    private var weixinCode: String? = null
    /**
     * At most one timer is kept here, because startCountDown cancels the previous one before
     * replacing it.
     */
    private var mTimer: CodeCountDownTimer? = null
    private var intentType = 0
    /**
     * Set from CodeOrPwdBean events; a UserLoginInfo event only completes login while this is 0.
     */
    private var isCanHttp = 0
    private val btnArrementTextName by lazy { arrayOf("不同意", "同意并登录") }
    /**
     * Agreement dialog shown by doSubmit when the checkbox is unticked; its confirm ticks the box
     * and logs in (see initEventAndData).
     */
    private val commonHintDialog by lazy { if (context == null) null else CommonHintDialog(context!!, "用户协议及隐私政策", "", btnArrementTextName) }
    var changeBindingPhone: String? = null
    private var verificationDialog: VerificationDialog? = null
    /**
     * Last captcha result from the web page; its ticket is reused by the voice-code request.
     */
    var jsBridgeBean: JsBridgeBean? = null

    /**
     * Created on first need and reused; its callback is replaced on every show so it acts on the
     * latest status info.
     */
    private var mChangeBindNewWeixinDialog: CommonHintDialog? = null

    companion object {
        /**
         * Passed as the origin argument of loginByCode.
         */
        private val REGISTER_ORGIN = 1

        @JvmStatic
        fun newInstance(args: Bundle?): NewLoginByPhoneFragment {
            val fragment = NewLoginByPhoneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registered on the WebView under the name jsBridge by setPromotion; the captcha page calls
     * getData with a JSON result.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun getData(data: String) {
            // A @JavascriptInterface method runs on a WebView background thread, so the work is
            // posted to the UI thread, where views can be changed and LiveData observed.
            activity!!.runOnUiThread(Runnable {
                relWeb.visibility = View.GONE
                val gson = Gson()
                jsBridgeBean = gson.fromJson<JsBridgeBean>(data, JsBridgeBean::class.java)
                // A null randstr, or the literal "fail", only hides the overlay and requests no
                // code.
                if (jsBridgeBean?.randstr != null) {
                    if (jsBridgeBean?.randstr != "fail") {
                        showLoadingDialog("")
                        // The captcha's ticket and randstr go with the phone number to request the
                        // SMS code; on success the countdown starts with the help entry enabled at
                        // 60 seconds.
                        viewModel.captcha(etPhone.text.toString(), jsBridgeBean?.ticket,
                            jsBridgeBean?.randstr, "1", "1").observe(this@NewLoginByPhoneFragment) {
                            dismissLoadingDialog()
                            if (it.isSuccess) {
                                ToastUtils.showLong(it.message ?: "")
                                KeyboardUtils.showSoftInput(etVerifyCode)
                                startCountDown(true)
                            } else ToastUtils.showLong(it.e?.message ?: "验证码获取失败")
                        }
                    }
                }
            })
            println("这里执行了什么" + data)
        }
    }

    override fun initEventAndData() {
        initViews()
        onViewClicked()

        // Confirming the agreement counts as ticking the checkbox, then continues with the same
        // login call doSubmit would make.
        commonHintDialog?.setCallback(object : CommonHintDialog.Callback {
            override fun callback() {
                mCheckBox.isChecked = true
                commonHintDialog?.dismiss()
                doBindWeixin()
            }

            override fun cancel() {

            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, and unregistered in onDestroy.
        EventBusUtils.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: CodeOrPwdBean) {
        isCanHttp = message.type
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetWxCodeBean(message: WxCodeBean?) {
        if (message != null) {
            weixinCode = message.code
            if (bindingStatus != null && bindingStatus == 2) {
                // The user id is read from UserLoginManager, which holds mUserLoginInfo because
                // the bind dialog's confirm saved it before authorization began.
                viewModel.wechatBindingByUserId(UserLoginManager.getInstance().loginInfo.userInfo?.id.toString(), weixinCode)
                    .observe(this) {
                        dismissLoadingDialog()
                        val weChatBindStatusInfo = it.result
                        if (!it.isSuccess) {
                            showToast(it.e?.message ?: "绑定失败")
                            return@observe
                        }
                        // A non-empty platformUserId from this response replaces the one from
                        // checkBindStatus, and changeBindWeixin sends whichever is current.
                        if (!StringUtils.isEmpty(weChatBindStatusInfo?.platformUserId)) {
                            LogUtils.d("--onWechatBindingByUserId--旧platformUserId=$platformUserId")
                            platformUserId = weChatBindStatusInfo?.platformUserId
                            LogUtils.d("--onWechatBindingByUserId--换绑定新的platformUserId=$platformUserId")
                        }
                        // 该微信已绑定其他手机号时需要换绑
                        if (weChatBindStatusInfo?.changeBindingStatus != null && weChatBindStatusInfo?.changeBindingStatus == 1) {
                            // With a phone number to show, the user confirms the change in a
                            // dialog; with none, the change is sent straight away.
                            if (!StringUtils.isEmpty(weChatBindStatusInfo?.changeBindingPhone)) {
                                changeBindingPhone = weChatBindStatusInfo?.changeBindingPhone
                            }
                            if (!StringUtils.isEmpty(changeBindingPhone)) changeBindNewWeixinWithDialog(weChatBindStatusInfo)
                            else {
                                changeBindWeixin(weChatBindStatusInfo)
                            }
                        } else {
                            // Binding went through without a change, so the logged-in user's own
                            // phone becomes changeBindingPhone and login completes.
                            changeBindingPhone = UserLoginManager.getInstance().loginInfo.userInfo!!.phone
                            showToast("绑定成功")
                            loginSuccess(mUserLoginInfo)
                        }
                    }
            }
        }
    }

    fun onViewClicked() {
        clickEvent()

        // One listener is shared by these ids and dispatches on the clicked view's id.
        listOf(
            R.id.tv_send_verify_code,
            R.id.rl_login,
            R.id.img_back,
            R.id.img_qq_login,
            R.id.img_wx_login
        ).forEach {
            bindingView.root.findViewById<View>(it)!!.setOnClickListener { view ->
                when (view.id) {
                    R.id.tv_send_verify_code -> {
                        account = etPhone.text.toString()

                        // Only the length is checked: exactly 11 characters passes; anything else
                        // dims and disables the login button and stops.
                        if (account?.length != 11) {
                            rlLogin.alpha = 0.2f
                            rlLogin.isEnabled = false
                            showToast("手机号格式不正确,请重新输入!")
                            return@setOnClickListener
                        }
                        showLoadingDialog("请等待……")
                        // A non-null result means the code was sent and the countdown starts; a
                        // successful but null result shows the web captcha through setPromotion,
                        // whose JsBridge requests the code later.
                        viewModel.getTrySendCode(account).observe(this@NewLoginByPhoneFragment) {
                            dismissLoadingDialog()
                            if (it.isSuccess) {
                                if (it.result != null) {
                                    ToastUtils.showLong(it.message ?: "")
                                    KeyboardUtils.showSoftInput(etVerifyCode)
                                    startCountDown(true)
                                } else {
                                    setPromotion()
                                }
                            } else {
                                ToastUtils.showLong(it.e?.message ?: "请求失败")
                            }
                        }
                    }
                    R.id.rl_login -> {
                        doSubmit()
                    }
                    R.id.img_back -> {
                        requireActivity().finish()
                    }
                }
            }
        }

        // Confirm saves the login info first, so onGetWxCodeBean can read the user id, then asks
        // Umeng for Weixin platform info; cancel logs in without binding.
        phoneLoginBindWeixinDialog?.setCallback(object : PhoneLoginBindWeixinDialog.Callback {
            override fun callback() {
                UserLoginManager.getInstance().saveLoginInfo(mUserLoginInfo)
                val umShareAPI = UMShareAPI.get(context)
                umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, wxAuthListener)
            }

            override fun cancel() {
                loginSuccess(mUserLoginInfo)
            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: ShowLoadingBean) {
        // Type 0 shows the waiting dialog; any other type hides it.
        if (message.type == 0) showLoadingDialog("等待授权中")
        else dismissLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no tick runs after the fragment is destroyed.
        cancelTimer()
        EventBusUtils.unregister(this)
    }

    @Subscribe
    fun eventMessage(loginEvent: LoginEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: UserLoginInfo?) {
        // Completes login from a posted UserLoginInfo only in mode 0; other modes ignore it.
        if (isCanHttp == 0) { //login
            loginSuccess(message)
        }
    }

    /**
     * The dialog text is the changeBindingPhone masked by StringUtils.mask, set only when the
     * dialog is first built. Confirm changes the binding; cancel closes the bind dialog and logs
     * in without the change.
     */
    private fun changeBindNewWeixinWithDialog(weChatBindStatusInfo: WechatBindStatusInfo?) {
        if (mChangeBindNewWeixinDialog == null) {
            val mask = StringUtils.mask(weChatBindStatusInfo?.changeBindingPhone, 3, 4, "*")
            mChangeBindNewWeixinDialog =
                CommonHintDialog(context, "", "", arrayOf("取消", "解除并绑定"))
            mChangeBindNewWeixinDialog!!.tv_content!!.text = StringUtils.format(mask)
        }
        mChangeBindNewWeixinDialog?.setCallback(object : CommonHintDialog.Callback {
            override fun callback() {
                changeBindWeixin(weChatBindStatusInfo)
            }

            override fun cancel() {
                disPhoneLoginBindWeixinDialog()
                loginSuccess(mUserLoginInfo)
            }
        })
        mChangeBindNewWeixinDialog?.show()
    }

    /**
     * Sends the current platformUserId, the logged-in user id and the status info's bindingTypes.
     * On success both dialogs are closed and login completes; the loading dialog is closed either
     * way.
     */
    private fun changeBindWeixin(weChatBindStatusInfo: WechatBindStatusInfo?) {
        showLoadingDialog("")
        val platformUserId = this.platformUserId
        val userId = "" + UserLoginManager.getInstance().userId
        val weixinValue = weChatBindStatusInfo?.bindingTypes

        viewModel.changeWechatBinding(platformUserId, userId, weixinValue).observe(this) {
            if (it.isSuccess) {
                disChangeBindNewWeixinDialog()
                disPhoneLoginBindWeixinDialog()
                showToast("换绑成功")
                loginSuccess(mUserLoginInfo)
            }
            dismissLoadingDialog()
        }
    }

    /**
     * An empty code shows a toast and hides the keyboard; otherwise an unticked checkbox shows the
     * agreement dialog, and a ticked one logs in directly.
     */
    private fun doSubmit() {
        mPassword = etVerifyCode.text.toString()
        if (TextUtils.isEmpty(mPassword)) {
            showToast("请输入验证码")
            KeyboardUtils2.hide()
            return
        } else {
            KeyboardUtils2.hide(etVerifyCode)
        }
        if (mCheckBox.isChecked) {
            doBindWeixin()
        } else {
            // LinkMovementMethod is needed for the ClickableSpans from registerProtocol to receive
            // taps.
            commonHintDialog?.tv_content?.movementMethod = LinkMovementMethod.getInstance()
            commonHintDialog?.tv_content?.text =
                getString(R.string.user_register_protocol).registerProtocol()
            commonHintDialog?.show()
        }
    }

    /**
     * Logs in with the trimmed phone and code. On success it keeps the result, stores its sso
     * value in AccountManager and checks the Weixin binding; on failure it shows the server
     * message or a default.
     */
    fun doBindWeixin() {
        val trim = etPhone.text.toString().trim()
        val code: String = etVerifyCode.text.toString().trim()
        viewModel.loginByCode(true, trim, REGISTER_ORGIN, code)
            .observe(this@NewLoginByPhoneFragment) {
                if (it.isSuccess) {
                    mUserLoginInfo = it.result
                    AccountManager.saveSsoValue(mUserLoginInfo?.ssoValue)
                    checkBindStatus()
                } else {
                    showToast(it.e?.message ?: "验证码错误")
                }
            }
    }

    private fun checkBindStatus() {
        // Stores bindingStatus and platformUserId for the binding steps, then shows the bind
        // dialog for status 2 or completes login for any other status.
        viewModel.wechatBindStatus(mUserLoginInfo?.id.toString()).observe(this) {
            // A failed request or an empty result leaves the user on this screen with a message.
            if (it.isSuccess && it.result != null) {
                val weChatBindStatusInfo = it.result
                bindingStatus = weChatBindStatusInfo?.bindingStatus
                platformUserId = weChatBindStatusInfo?.platformUserId
                if (weChatBindStatusInfo?.bindingStatus != null && weChatBindStatusInfo?.bindingStatus == 2) phoneLoginBindWeixinDialog?.show()
                else {
                    loginSuccess(mUserLoginInfo)
                }
            } else {
                showToast(it.e?.message ?: "请求失败")
            }
        }
    }

    /**
     * 授权回调
     */
    var wxAuthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            Log.d("打印QQ的数据", "${data.keys};$action")
            Toast.makeText(requireContext(), "成功了$data", Toast.LENGTH_LONG).show()
        }

        // The failure code is carried in the message text; "2008" gets the not-installed toast,
        // and any other message is shown as it is.
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            t.message.toString()
            if (t.message.toString() == "2008") {
                ToastHelper.showToast("未安装应用")
            } else ToastHelper.showToast("失败：" + t.message)
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            // Cancelling authorization only shows a toast, so the user stays on the bind dialog.
            ToastHelper.showToast("已取消授权")
        }

    }

    private fun disPhoneLoginBindWeixinDialog() {
        // Dismisses only a dialog that is showing; nothing happens if it was never built.
        if (phoneLoginBindWeixinDialog?.isShowing == true) {
            phoneLoginBindWeixinDialog?.dismiss()
        }
    }

    private fun disChangeBindNewWeixinDialog() {
        if (mChangeBindNewWeixinDialog?.isShowing == true) {
            mChangeBindNewWeixinDialog?.dismiss()
        }
    }

    /**
     * Needs a non-null userLoginInfo, because the sso fields are read with !!. The cached
     * phoneNumber is set to account first and then overwritten by the profile phone when one
     * exists; initViews prefills etPhone from this key. The login info is saved before the events
     * are posted. Then RouteParseUtils gets the fragment, and the activity finishes with
     * RESULT_OK.
     */
    private fun loginSuccess(userLoginInfo: UserLoginInfo?) {
        if (account != null) {
            CacheManager.getInstance().putString("phoneNumber", account)
        }
        UserLoginManager.getInstance().saveLoginInfo(userLoginInfo)
        showToast("登录成功")
        if (userLoginInfo != null && userLoginInfo.userInfo != null) {
            CacheManager.getInstance().putString("phoneNumber", userLoginInfo.userInfo!!.phone)
        }
        UserLoginManager.getInstance().loginCommunity()

        // Carries the session's sso name and value to EventBus subscribers.
        val cookiedBean = CookiedBean()
        cookiedBean.ssoName = userLoginInfo!!.ssoName
        cookiedBean.ssoValue = userLoginInfo.ssoValue
        EventBus.getDefault().post(cookiedBean)
        EventBus.getDefault().post(IsLoginEvent(true))

        EventBus.getDefault().post(LoginEvent(true))
        EventBus.getDefault().post(RefreshBean())
        EventBus.getDefault().post(RefreshWebEvent())
        RouteParseUtils.parseRequestAfterFinish(this)

        val intent = Intent()
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    fun clickEvent() {
        // The callback is re-set on every tap. Its button is refused while isSendVoiceStatus is
        // set; with no captcha ticket the dialog closes first, and the voice code is requested in
        // both cases.
        bindingView.tvNotVerifyCode.setOnClickListener {
            KeyboardUtils.hideSoftInput(requireActivity())
            mPhoneMessageDialog?.setTouchOutsideCancelable(true)
            mPhoneMessageDialog?.setCallback(object : PhoneMessageDialog.Callback {
                override fun callback() {
                    if (isSendVoiceStatus) {
                        ToastUtils.showLong("请过一会儿再试")
                        return
                    }
                    val ticket = jsBridgeBean?.ticket
                    if (StringUtils.isEmpty(ticket)) {
                        mPhoneMessageDialog?.dismiss()
                    }
                    getVoiceCode()
                }

                override fun cancel() {
                }
            })
            mPhoneMessageDialog?.show()
        }
    }

    /**
     * True from a successful voice-code request until the countdown finishes or is cancelled,
     * which blocks repeat requests.
     */
    var isSendVoiceStatus = false
    fun getVoiceCode() {
        showLoadingDialog("")
        val phone = etPhone.text.toString()
        val ticket = jsBridgeBean?.ticket
        // On success startCountDown runs first and its cancelTimer calls onFinish, which clears
        // the flag; setting the flag afterwards keeps it true for the new countdown.
        viewModel.sendVoiceCode(phone, ticket).observe(this) {
            dismissLoadingDialog()
            if (it.isSuccess) {
                mPhoneMessageDialog?.dismiss()
                ToastUtils.showLong("我们将以电话的方式告知你验证码，请注意接听")
                startCountDown(true)
                Timber.e("isSendVoiceStatus:1")
                isSendVoiceStatus = true
            } else
                ToastUtils.showLong(it.e?.message)
        }
    }

    private fun initViews() {
        // Both watchers recompute the two buttons after any edit, so their state always follows
        // the current text.
        etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                setRlLogin()
            }
        })
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                setRlLogin()
            }
        })

        // The watchers are added first, so the prefilled number also runs setRlLogin and enables
        // sending when it has 11 characters.
        val phoneNumber = CacheManager.getInstance().getString("phoneNumber")
        if (!StringUtils.isEmpty(phoneNumber)) {
            etPhone.setText(phoneNumber)
        }

        mTvRegisterProtocol.movementMethod = LinkMovementMethod.getInstance()
        mTvRegisterProtocol.text = getString(R.string.check_user_agreement).registerProtocol()
        // Tapping the overlay hides the captcha page without requesting a code.
        relWeb.setOnClickListener {
            relWeb.visibility = View.GONE
        }
    }

    fun setRlLogin() {
        // b means the phone number is not exactly 11 characters. Login also needs a code of at
        // least 4 characters: with 11 digits and code "123" the button is disabled at alpha 0.2,
        // while "1234" enables it at alpha 1.
        val b = TextUtils.isEmpty(etPhone.text) || etPhone.text.length != 11
        if (b) {
            tvSendVerifyCode.isEnabled = false
            tvSendVerifyCode.setTextColor(Color.parseColor("#cccccc"))
        } else {
            tvSendVerifyCode.isEnabled = true
            tvSendVerifyCode.setTextColor(Color.parseColor("#0064F4"))
        }
        rlLogin.isEnabled = !(b || TextUtils.isEmpty(etVerifyCode.text) || etVerifyCode.text.length < 4)
        rlLogin.alpha = if (rlLogin.isEnabled) 1f else 0.2f
    }

    private fun String.registerProtocol(): CharSequence {
        // Makes each bracketed title clickable, opening its page through JumpUtil and colouring it
        // with color_0064F4. The span lengths 8, 6 and 8 are the character counts of the three
        // titles, brackets included.
        val ss = SpannableString(this)
        var startIndex = this.indexOf("《用户服务协议》")
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtil.jumpUserAgreenment(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_0064F4)
            }
        }, startIndex, startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        startIndex = this.indexOf("《隐私声明》")
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtil.jumpPrivacyPolicy(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_0064F4)
            }
        }, startIndex, startIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        startIndex = this.indexOf("《儿童隐私政策》")
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtil.jumpChildAgreenment(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_0064F4)
            }
        }, startIndex, startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    fun setVerificationDialog() {
        // Builds a new dialog on every call and needs an attached context.
        verificationDialog = VerificationDialog(context!!)
        verificationDialog!!.show()
    }

    private fun setPromotion() {
        // Hides the keyboard and needs a non-empty phone number before showing the captcha
        // overlay.
        hideIme(activity)
        account = etPhone.text.toString()
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号码")
            return
        }
        relWeb.visibility = View.VISIBLE
        // Colour 0 is fully transparent, so the overlay shows through the WebView.
        webView.setBackgroundColor(0)
        webView.addJavascriptInterface(JsBridge(), "jsBridge")
        // The page loads from the app's assets and reports back through jsBridge.getData.
        webView.loadUrl("file:///android_asset/verification_code.html")
    }

    protected fun showFailureReason(reason: String?) {
        showToast(reason)
    }



    private fun startCountDown(isHaveVerifyCode: Boolean = false) {
        // Replaces any running timer with one of 120 seconds that ticks every second.
        cancelTimer()
        mTimer = CodeCountDownTimer(120 * 1000, 1000, isHaveVerifyCode)
        mTimer?.start()
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so it is called here to restore the send
     * button and clear isSendVoiceStatus.
     */
    fun cancelTimer() {
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer?.onFinish()
        }
    }

    /**
     * haveVerifyCode decides whether reaching 60 seconds left reveals the help entry.
     */
    private inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long, val haveVerifyCode: Boolean) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            // Restores the send button as a resend action and allows voice codes again.
            if (tvSendVerifyCode != null) {
                tvSendVerifyCode.text = "重新发送"
                tvSendVerifyCode.isEnabled = true
            }
            Timber.e("isSendVoiceStatus:2")
            isSendVoiceStatus = false
        }

        override fun onTick(millisUntilFinished: Long) {
            if (tvSendVerifyCode != null) {
                // Integer division gives whole seconds: 119400 ms shows "119s ", and the button
                // stays disabled while counting.
                tvSendVerifyCode.text = (millisUntilFinished / 1000).toString() + "s "
                tvSendVerifyCode.isEnabled = false
            }
            Timber.e("倒计时${millisUntilFinished / 1000},${millisUntilFinished / 1000 == 60L}")
            // 剩余60秒时显示收不到验证码的入口
            if (haveVerifyCode && millisUntilFinished / 1000 == 60L) bindingView.tvNotVerifyCode.visibility = View.VISIBLE
        }
    }

}
