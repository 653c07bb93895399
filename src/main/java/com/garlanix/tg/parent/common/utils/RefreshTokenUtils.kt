/*
 * Handles an expired login by either sending the user straight to the login screen or asking
 * MainRepository for a renewed token, inside the caller's lifecycle coroutine scope. A successful
 * renewal saves the new login info and broadcasts events over EventBus. A failure with code 400
 * falls back to navigateToLogin, which logs out before opening LoginActivity from the current
 * activity.
 */
package com.garlanix.tg.parent.common.utils

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.storage.AppSettings
import com.garlanix.tg.parent.ui.h5.model.WebEvent
import com.garlanix.tg.parent.ui.login.activity.LoginActivity
import com.garlanix.tg.parent.ui.newstore.bean.RefreshAllBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.pelratro.soft.httplibrary.cookie.WebViewCookieManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object RefreshTokenUtils {
    val tag = "RefreshTokenUtils"
    val TAG get() = tag
    @JvmField val instance = this
    /**
     * Built on first use, so the repository is only created once a renewal is attempted.
     */
    val repository by lazy { MainRepository() }
    /**
     * 登录过期，自动返回登录页处理
     */
    fun navigateToLogin(isHome: Boolean?) {
        Log.e(tag, "token过期，跳登录页---,")
        UserLoginManager.getInstance().logout()
        // A null isHome picks the LoginActivity intent without that flag; otherwise the flag is
        // passed through.
        if(isHome!=null) {
            ActivityStackUtils.currentActivity().startActivity(LoginActivity.getIntent(ActivityStackUtils.currentActivity(), isHome))
        }else{
            ActivityStackUtils.currentActivity().startActivity(LoginActivity.getIntent(ActivityStackUtils.currentActivity()))
        }
    }

    /**
     * 刷新续签
     */
    fun refreshToken(lifecycleOwner: LifecycleOwner?,needResponseH5: Boolean?, renewalTemp: Boolean = false) {
        // With a null owner nothing runs, not even the login fallback, and the coroutine is
        // cancelled if the owner's lifecycle is destroyed.
        lifecycleOwner?.lifecycleScope?.launch {
            if (!renewalTemp) {
                Log.e(tag, "renewalTemp=false，跳登录页---,")
                navigateToLogin(needResponseH5)
            }else {
                val refreshToken =
                    UserLoginManager.getInstance().getLoginInfo()?.refreshToken
                if (StringUtils.isEmpty(refreshToken)) {
                    Log.e(tag, "旧版本升级没有refreshToken走旧逻辑，跳登录页---,")
                    navigateToLogin(needResponseH5)
                } else {
                    val data = repository.refreshToken(renewalTemp)
                    if (data.isSuccess) {
                        UserLoginManager.getInstance().saveLoginInfo(data.result)
                        Log.e(
                            tag, "保存当前用户登录信息=====续签成功" + GsonUtils2.toJsonString(
                                UserLoginManager.getInstance().getLoginInfo()
                            )
                        )
                        // RefreshAllBean is posted on every success, but the WebEvent below only
                        // when needResponseH5 is exactly true, so null counts as false.
                        EventBus.getDefault().post(RefreshAllBean())
                        if(needResponseH5 == true) {
                            EventBus.getDefault().post(WebEvent(5))
                        }
                    } else {
                        Log.e(tag, "续签失败---：" + data)
                        val cookies = WebViewCookieManager.getInstance().getCookie(AppSettings.getAppUrl())
                        Log.e(tag, "续签失败,cookies:$cookies")
                        // Only code 400 leads to the login page; any other failure code, or a null
                        // code, leaves the user logged in.
                        data.code?.let {
                            if (data.code == 400) {
                                Log.e(tag, "续签失败，token过期，跳登录页---,")
                                navigateToLogin(needResponseH5)
                            }
                        }
                    }
                }
            }
        }
    }


}
