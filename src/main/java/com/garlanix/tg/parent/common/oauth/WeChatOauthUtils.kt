/*
 * Links a WeChat account to the parent app after a WeChat authorization code comes back.
 * bindWeChat sends the code to the server: on success it broadcasts the result over EventBus, and
 * on a 400 it sets up PhoneNumberAuthHelper and tries one-tap phone login, otherwise opening
 * BindPhoneAct. A phone token from the SDK is checked by the server, whose reply leads to one of
 * three paths: a confirm dialog to move the phone from another WeChat account, a bind-phone
 * request, or a direct login. The helper, UI config, listeners, platformUserId, quickLoginEnabled
 * and dialog are all held in this singleton and shared across calls. initAuthHelper and the
 * uiConfig assignment must therefore run before getLoginToken or accelerateLoginPage.
 */
package com.garlanix.tg.parent.common.oauth

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.api.login.UserLoginInfo
import com.garlanix.tg.parent.common.utils.ActivityStackUtils
import com.garlanix.tg.parent.common.utils.GsonUtils2.GsonString
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.ui.dialog.CommonHintDialog
import com.garlanix.tg.parent.ui.h5.model.WebEvent
import com.garlanix.tg.parent.ui.login.activity.BindPhoneAct
import com.garlanix.tg.parent.ui.login.bean.CodeOrPwdBean
import com.garlanix.tg.parent.ui.login.bean.ShowLoadingBean
import com.garlanix.tg.parent.utils.phoneNumber.AuthPageUIConfig
import com.garlanix.tg.parent.utils.phoneNumber.BaseUIConfig
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus


object WeChatOauthUtils {

    /**
     * Created on first use and shared by every network call in this object.
     */
    val repository by lazy {
        MainRepository()
    }

    val tag = "WeChatOauthUtils"

    /**
     * Cached confirm dialog. It is cleared on cancel or after a successful rebind, so the next
     * showChangeBindDialog builds a fresh one.
     */
    private var hintDialog: CommonHintDialog? = null

    private var authHelper: PhoneNumberAuthHelper? = null
    private var uiConfig: BaseUIConfig? = null

    //    本机一键登录回调
    private var tokenListener: TokenResultListener? = null
    private var loginTokenListener: TokenResultListener? = null
    /**
     * Set from the 400 response in bindWeChat. changeBindWeixin reads it with !!, so the rebind
     * path is only reachable after that branch has run.
     */
    private var platformUserId: String? = null
    /**
     * Starts true and is set to false by tokenListener.onTokenFailed. Nothing here sets it back to
     * true, so one failed check sends every later 400 to BindPhoneAct.
     */
    private var quickLoginEnabled = true

    /**
     * 展示确认手机号换绑微信弹窗
     */
    private fun showChangeBindDialog(
        userLoginInfo: UserLoginInfo,
        activity: LifecycleOwner?
    ) {
        val dialogCommon: CommonHintDialog
        // The dialog is built against the activity on top at that moment, and reused while that
        // activity stays on top. The callback is reset on every call, so it acts on the latest loginInfo.
        if (hintDialog == null || hintDialog?.ownerActivity != ActivityStackUtils.getTopActivity()) {
            dialogCommon = CommonHintDialog(
                ActivityStackUtils.getTopActivity(),
                "", "该手机号已绑定其他微信，是否解除并绑定当前微信？",
                arrayOf("取消", "解除并绑定")
            )
            dialogCommon.setOwnerActivity(ActivityStackUtils.getTopActivity())
            hintDialog = dialogCommon
        }
        hintDialog?.setCallback(object : CommonHintDialog.Callback {
            override fun callback() {
                changeBindWeixin(userLoginInfo, activity)
            }

            override fun cancel() {
                // Dropping the reference means the next call rebuilds the dialog against whatever
                // activity is then on top.
                hintDialog = null
            }
        })
        hintDialog?.show()
    }

    /**
     * 解除并绑定手机号换绑微信
     */
    private fun changeBindWeixin(loginInfo: UserLoginInfo, activity: LifecycleOwner?) {
        // Uses the caller's lifecycleScope, so a null owner skips the request entirely and the
        // coroutine is cancelled with that lifecycle.
        activity?.lifecycleScope?.launch {
            if (StringUtils.isEmpty(loginInfo.userId)) {
                ToastUtils.showLong("用户id不能为空")
                return@launch
            }

            val map: HashMap<String, Any> = HashMap()
            // userId is sent as a JSON number, so its string form must parse as a Long.
            map.put("userId", loginInfo.userId!!.toLong())
            map.put("platformUserId", platformUserId!!)
            map.put("platformType", "wechat")
            // The body is a JSON object, for example
            // {"userId":123,"platformUserId":"abc","platformType":"wechat"}.
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val toJson = GsonString(map)
            val requestBody = RequestBody.create(mediaType, toJson)


            val bean = repository.changeBindWeChat(requestBody)
            // Only success is acted on; on failure no message is shown and the dialog stays as it
            // was.
            if (bean.isSuccess) {
                if (hintDialog != null && hintDialog!!.isShowing) {
                    hintDialog!!.dismiss()
                }
                hintDialog = null
                ToastUtils.showLong("换绑成功")
                postLoginEvents(loginInfo)
                return@launch
            }
        }
    }


    /**
     * Posts a CodeOrPwdBean of type 0 first, then the login info itself, so subscribers see them
     * in that order. A null info is posted as given.
     */
    private fun postLoginEvents(info: UserLoginInfo?) {
        val codeOrPwdBean = CodeOrPwdBean()
        codeOrPwdBean.setType(0)
        EventBus.getDefault().post(codeOrPwdBean)
        EventBus.getDefault().post(info)
    }


    fun bindWeChat(activity: LifecycleOwner?, wechatCode: String?) {
        // Runs in the owner's lifecycleScope; with a null owner the code is never sent.
        activity?.lifecycleScope?.launch {
            val response = repository.bindWeChat(wechatCode)
            Log.e(tag, "bindWeChat---：$response")
            // On success: a loading bean of type 1, the returned login info, and WebEvent(1) are
            // posted in that order.
            if (response.isSuccess) {
                val showLoadingBean = ShowLoadingBean()
                showLoadingBean.setType(1)
                EventBus.getDefault().post(showLoadingBean)
                EventBus.getDefault().post(response.result)
                EventBus.getDefault().post(WebEvent(1))
            } else {
                // Only a 400 starts the phone-binding flow. Any other failure just shows the
                // loading bean below.
                if (response.code == 400) {
                    ToastHelper.showToast("${response.message}")
                    platformUserId = response.result?.platformUserId!!
                    // Reinitialises the helper with this response's platformUserId, so the SDK
                    // listener's fallback targets the current WeChat account.
                    initAuthHelper(
                        "YOUR_AUTH_SDK_SECRET",
                        (response.result as UserLoginInfo?)?.platformUserId!!
                    )
                    uiConfig = AuthPageUIConfig.newInstance(
                        ActivityStackUtils.getTopActivity(), authHelper, 2, platformUserId
                    )
                    // Reads whatever the env-check listener has set so far, including from earlier
                    // calls, since the flag is never reset.
                    if (quickLoginEnabled) {
                        // Clears cached pre-login data and closes any open auth page before asking
                        // for a new token with an 8000 ms timeout.
                        authHelper!!.clearPreInfo()
                        authHelper!!.quitLoginPage()
                        getLoginToken(8000, (response.result as UserLoginInfo?)?.platformUserId!!, activity)
                    } else {
                        authHelper!!.setAuthListener(null)
                        ActivityStackUtils.getTopActivity().startActivity(
                            BindPhoneAct.getIntent(
                                ActivityStackUtils.getTopActivity(), (response.result as UserLoginInfo?)?.platformUserId,
                                "wechat"
                            )
                        )
                    }
                }
                // Posted after every failure, whether or not the 400 branch ran.
                val showLoadingBean = ShowLoadingBean()
                showLoadingBean.setType(1)
                EventBus.getDefault().post(showLoadingBean)
            }

        }
    }

    /**
     * Needs uiConfig and authHelper already set by the bindWeChat path; both are dereferenced with
     * !!.
     */
    fun getLoginToken(timeout: Int, platformUserId: String, lifecycleOwner: LifecycleOwner?) {
        uiConfig!!.initLayout()

        // Replaces any earlier login listener, so only the latest platformUserId and
        // lifecycleOwner are used.
        loginTokenListener = object : TokenResultListener {
            override fun onTokenFailed(ret: String) {
                authHelper!!.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(ret)
                    // Any failure code except 700000 sends the user to BindPhoneAct; 700000 only
                    // closes the page. A parse error skips both.
                    if ("700000" != tokenRet.code) {
                        ActivityStackUtils.getTopActivity().startActivity(
                            BindPhoneAct.getIntent(
                                ActivityStackUtils.getTopActivity(),
                                platformUserId,
                                "wechat"
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Whatever the code, the auth page is closed and the listener detached, so later
                // SDK callbacks don't reach this handler.
                authHelper!!.quitLoginPage()
                authHelper!!.setAuthListener(null)
            }

            override fun onTokenSuccess(ret: String) {
                var tokenRet: TokenRet? = null
                try {
                    tokenRet = TokenRet.fromJson(ret)
                    "600001" == tokenRet.code
                    // Only code 600000 continues to server verification. Other success callbacks
                    // leave the page open and the listener attached.
                    if ("600000" == tokenRet.code) {
                        authHelper!!.quitLoginPage()

                        // The server check runs on the owner's scope. The listener is removed
                        // right after the launch, without waiting for the coroutine to finish.
                        lifecycleOwner?.lifecycleScope?.launch {
                            val map: HashMap<String, String> = HashMap()
                            map.put("platformUserId", platformUserId)
                            map.put("platformType", "wechat")
                            // tokenRet is captured from the enclosing callback; it has already
                            // parsed at this point, so !! holds.
                            map.put("tokenCode", tokenRet!!.token)
                            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                            val toJson = GsonString(map)
                            val requestBody = RequestBody.create(mediaType, toJson)


                            val bean = repository.verifyLoginToken(requestBody)
                            if (!bean.isSuccess) {
                                if (bean.e?.message != "") {
                                    ToastUtils.showLong(bean.e?.message)
                                } else {
                                    ToastUtils.showLong("验证码错误")
                                }

                                return@launch
                            } else {
                                // changeBindingStatus 1 is checked first and wins over
                                // bindingStatus. bindingStatus 1 binds the phone and 2 logs in
                                // directly. Any other value, or a null result, ends without
                                // events.
                                val loginInfo: UserLoginInfo? = bean.result
                                if (loginInfo != null && loginInfo.changeBindingStatus  == 1) {
                                    showChangeBindDialog(loginInfo, lifecycleOwner)
                                    return@launch
                                }
                                if (loginInfo != null && loginInfo.bindingStatus  == 1) {
                                    //当传回的bindingStatus为1时，调接口绑定手机号
                                    val map: HashMap<String, String> = HashMap()
                                    map.put("platformUserId", platformUserId)
                                    map.put("platformType", "wechat")
                                    // The phone number comes from the verification result, not
                                    // from user input.
                                    map.put("phone", loginInfo.phone!!)

                                    val mediaType =
                                        "application/json; charset=utf-8".toMediaTypeOrNull()
                                    val toJson = GsonString(map)
                                    val requestBody = RequestBody.create(mediaType, toJson)

                                    val bindPhoneParentBean =
                                        repository.bindPhone(requestBody)
                                    if (bindPhoneParentBean.isSuccess) {
                                        postLoginEvents(bindPhoneParentBean.result!!)
                                    } else {
                                        if (bindPhoneParentBean.e?.message != "") {
                                            ToastUtils.showLong(bindPhoneParentBean.e?.message)
                                        } else {
                                            ToastUtils.showLong("绑定失败")
                                        }
                                    }
                                } else if (loginInfo != null && loginInfo.bindingStatus  == 2) {
                                    postLoginEvents(loginInfo)
                                    return@launch

                                }
                            }
                        }


                        authHelper!!.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The listener has to be attached before getLoginToken so that the token callback reaches
        // it.
        authHelper!!.setAuthListener(loginTokenListener)
        authHelper!!.getLoginToken(ActivityStackUtils.getTopActivity(), timeout)
    }

    fun initAuthHelper(secret: String?, platformUserId: String) {
        // Listener for the environment check and the SDK's own token events. A failure turns off
        // one-tap login for later 400 responses.
        tokenListener = object : TokenResultListener {
            override fun onTokenFailed(ret: String) {
                quickLoginEnabled = false
            }

            override fun onTokenSuccess(ret: String) {
                try {
                    // Result code 600024 triggers pre-loading of the login page with an 8000 ms
                    // timeout.
                    if ("600024" == TokenRet.fromJson(ret).code) {
                        accelerateLoginPage(8000, platformUserId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The helper is fetched with tokenListener attached; getLoginToken later swaps in
        // loginTokenListener.
        authHelper =
            PhoneNumberAuthHelper.getInstance(ActivityStackUtils.getTopActivity(), tokenListener)
        authHelper!!.reporter.setLoggerEnable(true)
        authHelper!!.setAuthSDKInfo(secret)
        // The outcome is delivered to tokenListener, which updates quickLoginEnabled or starts the
        // page pre-load.
        authHelper!!.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    fun accelerateLoginPage(timeout: Int, platformUserId: String) {
        // A successful pre-load needs no action. A failure sends the user to BindPhoneAct with the
        // same platformUserId and the "wechat" type used by the other fallbacks.
        authHelper!!.accelerateLoginPage(timeout, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                ActivityStackUtils.getTopActivity().startActivity(
                    BindPhoneAct.getIntent(
                        ActivityStackUtils.getTopActivity(),
                        platformUserId,
                        "wechat"
                    )
                )
            }
        })
    }



}
