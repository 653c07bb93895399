/*
 * Suspending MainRepository extension that posts a user-info request body to the IRepository
 * service's cacheUserInfo call.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

/**
 * Returns the wrapped String result unchanged; the body may be null and is not checked here.
 */
suspend fun MainRepository.cacheUserInfo(requestBody: RequestBody?): IHttpResult<String> {
    return ApiFactory.createService(IRepository::class.java).cacheUserInfo(requestBody)
}
