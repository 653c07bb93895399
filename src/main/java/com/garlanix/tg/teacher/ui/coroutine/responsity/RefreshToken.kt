/*
 * Asks the server to renew the login session: it reads the stored SSO value and refresh token,
 * wraps them with the renewal flag in a JSON body and posts that body through IRepository.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.garlanix.tg.parent.api.login.UserLoginInfo
import com.garlanix.tg.parent.common.utils.RefreshTokenUtils
import com.garlanix.tg.parent.storage.AppSettings
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import com.pelratro.soft.httplibrary.cookie.WebViewCookieManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun refreshToken(renewalTemp: Boolean?): IHttpResult<UserLoginInfo> {

    // The cookies are only inspected here and are not added to the request body.
    var cookies = WebViewCookieManager.getInstance().getCookie(AppSettings.getAppUrl())
    // only whether cookies exist is logged, never their values
    Log.e(RefreshTokenUtils.instance.tag, "token失效,尝试续签cookies:${!cookies.isNullOrEmpty()}")

    val refreshTokenString = UserLoginManager.getInstance().loginInfo.refreshToken

    // Both token values are read from UserLoginManager at call time, so the request carries
    // whatever login info is stored when renewal starts; a null renewalTemp is put into the map as
    // null.
    val map: MutableMap<String, Any?> = HashMap()
    map["token"] = UserLoginManager.getInstance().ssoValue
    map["refreshToken"] = refreshTokenString
    map["renewalTemp"] = renewalTemp
    // tokens are left out of the log
    Log.e(RefreshTokenUtils.instance.tag, "续签传参renewalTemp=$renewalTemp")
    return ApiFactory.createService(IRepository::class.java).refreshToken(
        RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            GsonUtils.toJson(map)
        )
    )
}
