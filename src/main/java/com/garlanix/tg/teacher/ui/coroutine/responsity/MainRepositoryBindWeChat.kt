/*
 * Suspending MainRepository extension that sends the given code to bindWeChat and returns the
 * resulting UserLoginInfo.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.api.login.UserLoginInfo
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * A null code is forwarded as is; no check happens here.
 */
suspend fun MainRepository.bindWeChat(code: String?): IHttpResult<UserLoginInfo> {
    return ApiFactory.createService(IRepository::class.java).bindWeChat(code)
}
