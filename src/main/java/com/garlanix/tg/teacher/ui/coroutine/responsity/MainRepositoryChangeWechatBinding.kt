/*
 * Sends a caller-built request body to change the WeChat binding through the IRepository service
 * from ApiFactory.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.api.login.UserLoginInfo
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

/**
 * The caller builds the body, and a null body is forwarded as is.
 */
suspend fun changeWechatBinding(body: RequestBody?): IHttpResult<UserLoginInfo> {
    return ApiFactory.createService(IRepository::class.java).changeWechatBinding(body)
}
