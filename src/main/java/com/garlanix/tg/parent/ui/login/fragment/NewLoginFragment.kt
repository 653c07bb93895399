/*
 * Shows the login screen, with WeChat, password and phone entry points and an agreement line whose
 * titles link to policy pages. The EventBus subscription runs from onCreate to onDestroy, and
 * events drive the flow: a UserLoginInfo runs loginSuccess, a ShowLoadingBean toggles the waiting
 * dialog, a CodeOrPwdBean updates isCanHttp, and a LoginEvent with flag set closes the activity.
 * WeChat login is gated by the agreement checkbox. If the box is unchecked, CommonHintDialog shows
 * the protocol text, and its agree button ticks the box before authorization starts. loginSuccess
 * stores the login, broadcasts cookie and login events, returns RESULT_OK, finishes the activity
 * and then routes onward.
 */
package com.garlanix.tg.parent.ui.login.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.api.login.UserLoginInfo
import com.garlanix.tg.parent.common.base.fragment.BaseBindingFragment
import com.garlanix.tg.parent.common.utils.AppUtils
import com.garlanix.tg.parent.common.utils.FragmentArgs
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.databinding.FragmentLoginNewBinding
import com.garlanix.tg.parent.flutter.bean.CookiedBean
import com.garlanix.tg.parent.flutter.bean.IsLoginEvent
import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.ui.dialog.CommonHintDialog
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity
import com.garlanix.tg.parent.ui.login.activity.LoginByPhoneActivity
import com.garlanix.tg.parent.ui.login.activity.LoginByPwdActivity
import com.garlanix.tg.parent.ui.login.bean.CodeOrPwdBean
import com.garlanix.tg.parent.ui.login.bean.LoginEvent
import com.garlanix.tg.parent.ui.login.bean.ShowLoadingBean
import com.garlanix.tg.parent.ui.login.viewmodel.LoginVM
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import com.garlanix.tg.parent.utils.EventBusUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewLoginFragment : BaseBindingFragment<LoginVM, FragmentLoginNewBinding>() {
    /**
     * Compared with REGISTER_ORGIN in loginSuccess. It starts at 0, so the H5 branch there runs
     * only if it is set to 0x01.
     */
    private var intentType = 0
    /**
     * Looked up from bindingView.root on first use, so neither view may be touched before the
     * binding exists; the !! throws if the layout lacks the id.
     */
    val mCheckBox: CheckBox by lazy {bindingView.root.findViewById<CheckBox>(R.id.checkbox_agree)!!}
    val mTvRegisterProtocol: TextView by lazy{bindingView.root.findViewById<TextView>(R.id.tv_login_protocol)!!}
    private val btnTextName by lazy { arrayOf(getString(R.string.cancel), getString(R.string.agree)) }
    /**
     * Lazy, so if the first access happens without a context, the null result is kept for the
     * fragment's life and every ?. use of the dialog is skipped.
     */
    private val commonHintDialog by lazy { context?.let { CommonHintDialog(it, "", "", btnTextName) } }
    /**
     * In loginSuccess only the part after the first "com/" is used.
     */
    private var strUrl: String? = ""
    /**
     * Holds the type of the most recent CodeOrPwdBean event.
     */
    private var isCanHttp = 0
    override fun getLayoutId(): Int = R.layout.fragment_login_new

    override fun load() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy, so the @Subscribe methods receive events
        // for the whole fragment life.
        EventBusUtils.register(this)
        ImmersionBar.with(this).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    private fun initViews() {
        // Needed for the ClickableSpans built by registerProtocol to react to taps.
        mTvRegisterProtocol.movementMethod = LinkMovementMethod.getInstance()
        val string = getString(R.string.check_user_agreement)
        mTvRegisterProtocol.text = registerProtocol(string)
    }

    /**
     * Runs when a non-null UserLoginInfo arrives. It opens an H5 page only for the register origin
     * with a usable strUrl, and otherwise hands off to RouteParseUtils.parseRequestAfterFinish.
     */
    private fun loginSuccess(userLoginInfo: UserLoginInfo?) {
        UserLoginManager.getInstance().saveLoginInfo(userLoginInfo)
        showToast("登录成功")
        if (userLoginInfo != null && userLoginInfo.userInfo != null) {
            val cacheManager = CacheManager.getInstance()
            // The phone number is cached under "phoneNumber" only when userInfo is present.
            cacheManager.put("phoneNumber", userLoginInfo.userInfo.phone)
        }
        UserLoginManager.getInstance().loginCommunity()
        val cookiedBean = CookiedBean()
        cookiedBean.ssoName = userLoginInfo!!.ssoName
        cookiedBean.ssoValue = userLoginInfo.ssoValue
        // The cookie is posted before IsLoginEvent(true), so subscribers to both see them in that
        // order.
        EventBus.getDefault().post(cookiedBean)
        EventBus.getDefault().post(IsLoginEvent(true))
        val intent = Intent()
        // The result is set before finish so the calling activity receives RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
        if (intentType == REGISTER_ORGIN) {
            if (strUrl != null && strUrl!!.isNotEmpty()) {
                val split = strUrl!!.split("com/").toTypedArray()
                if (split.size > 1) {
                    startActivity(CommonH5ParentActivity.getBrowserIntent(requireActivity(), split[1], true))
                } else {
                    RouteParseUtils.parseRequestAfterFinish(this@NewLoginFragment)
                }
            } else {
                RouteParseUtils.parseRequestAfterFinish(this@NewLoginFragment)
            }
        } else {
            RouteParseUtils.parseRequestAfterFinish(this@NewLoginFragment)
        }
    }


    /**
     * Wraps each of the three bracketed titles found in content with a ClickableSpan that opens
     * the matching page through JumpUtil. It builds both the on-screen agreement line and the hint
     * dialog text.
     */
    private fun registerProtocol(content: String): CharSequence {
        val style = SpannableString(content)
        // 设置用户服务协议文字
        val userEndServiceStart = content.indexOf("《用户服务协议》")
        // The end index is exclusive, so start plus the title length covers the whole title,
        // brackets included.
        val userEndService = userEndServiceStart + "《用户服务协议》".length
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //跳转用户服务协议
                JumpUtil.jumpUserAgreenment(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                // Not calling super replaces the default ClickableSpan drawing, which would also
                // underline the text; here only the colour is set.
                ds.color = resources.getColor(R.color.color_0064F4)
            }
        }, userEndServiceStart, userEndService, 33)

        // 设置隐私声明文字
        val privacyStart = content.indexOf("《隐私声明》")
        val privacyEnd = privacyStart + "《隐私声明》".length
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtil.jumpPrivacyPolicy(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_0064F4)
            }
        }, privacyStart, privacyEnd, 33)

        // 设置儿童隐私政策文字
        val childStart = content.indexOf("《儿童隐私政策》")
        val childEnd = childStart + "《儿童隐私政策》".length
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtil.jumpChildAgreenment(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_0064F4)
            }
        }, childStart, childEnd, 33)
        return style
    }

    /**
     * When AppUtils.isInstalled reports false, only a toast is shown. Otherwise UMShareAPI
     * requests the WeChat user info, and results arrive in wxAuthListener.
     */
    fun doBindWeixin() {
        if (!AppUtils.isInstalled(context)) {
            showToast("未安装应用")
        } else {
            UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, wxAuthListener)
        }
    }

    @Subscribe
    fun eventMessage(loginEvent: LoginEvent) {
        if (loginEvent.flag) {
            activity?.finish()
        }
    }

    fun clickEvent() {
    }

    override fun initEventAndData() {
        initViews()
        onViewClicked()
        // Agreeing ticks the checkbox and then starts authorization, so later taps on the WeChat
        // row skip the dialog; cancel does nothing.
        commonHintDialog?.setCallback(object : CommonHintDialog.Callback {
            override fun callback() {
                mCheckBox.setChecked(true)
                commonHintDialog?.dismiss()
                doBindWeixin()
            }

            override fun cancel() {}
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: CodeOrPwdBean) {
        isCanHttp = message.type
    }

    /**
     * Attaches one listener to each of the five views; it dispatches on the clicked view's id.
     */
    fun onViewClicked() {
        clickEvent()
        arrayOf(
            R.id.rl_wx_login,
            R.id.img_back,
            R.id.tv_no_sign_in,
            R.id.ll_login_pwd,
            R.id.ll_login_phone
        ).forEach {
            bindingView.root.findViewById<View>(it)!!.setOnClickListener { p0 ->
                when (p0.id!!) {
                    R.id.img_back, R.id.tv_no_sign_in -> {
                        requireActivity().finish()
                    }
                    R.id.ll_login_pwd -> {
                        // Passes the "target" string from this fragment's arguments on to the
                        // password login screen.
                        startActivity(
                            LoginByPwdActivity.getIntent(
                                requireActivity(),
                                FragmentArgs.get(this@NewLoginFragment).getString("target")
                            )
                        )
                    }
                    R.id.ll_login_phone -> {
                        context?.startActivity(LoginByPhoneActivity.getIntent(context))
                    }
                    R.id.rl_wx_login -> {
                        // With the box unchecked, the dialog shows the longer protocol text with
                        // live links; only its agree button continues to doBindWeixin.
                        if (!mCheckBox.isChecked) {
                            val tvContent = commonHintDialog?.tv_content
                            tvContent?.movementMethod = LinkMovementMethod.getInstance()
                            tvContent?.text = registerProtocol(getString(R.string.user_register_protocol))
                            commonHintDialog?.show()
                        } else {
                            doBindWeixin()
                        }
                    }

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: UserLoginInfo?) {
        if (message == null) {
            return
        }
        loginSuccess(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(showLoadingBean: ShowLoadingBean) {
        // Type 0 shows the waiting dialog; any other value hides it.
        if (showLoadingBean.type == 0) {
            showLoadingDialog("等待授权中")
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * Receives the outcome of doBindWeixin. onComplete only logs and toasts the returned data and
     * does not call loginSuccess.
     */
    var wxAuthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {}
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            // only the keys are logged, the values may hold access tokens
            Log.d("打印QQ的数据", data.keys.toString() + ";" + action)
            Toast.makeText(requireContext(), "成功了$data", Toast.LENGTH_LONG).show()
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            val toString = t.message.toString()
            // The message "2008" gets the same toast as the not-installed check in doBindWeixin;
            // any other error shows its raw message.
            if (t.message.toString() == "2008"){
                ToastHelper.showToast("未安装应用")
            }else{
                ToastHelper.showToast("失败：" + t.message)
            }

        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastHelper.showToast("已取消授权")
        }
    }

    companion object {
        /**
         * Matched against intentType to pick the H5 redirect after login.
         */
        private const val REGISTER_ORGIN = 0x01

        @JvmStatic
        fun newInstance(args: Bundle?): NewLoginFragment {
            val fragment = NewLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
