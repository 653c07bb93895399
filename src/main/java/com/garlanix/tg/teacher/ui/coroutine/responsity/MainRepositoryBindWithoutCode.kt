/*
 * Suspending MainRepository extension that sends a request body to bindWithoutCode and returns the
 * resulting UserLoginInfo.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.api.login.UserLoginInfo
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

/**
 * Forwards the body, null included, unchanged with no check here.
 */
suspend fun MainRepository.bindWithoutCode(body: RequestBody?): IHttpResult<UserLoginInfo> {
    return ApiFactory.createService(IRepository::class.java).bindWithoutCode(body)
}
