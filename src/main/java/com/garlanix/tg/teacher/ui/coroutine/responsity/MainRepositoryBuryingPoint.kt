/*
 * Suspending MainRepository extension that reports a tracking event through the IRepository
 * service with a String payload.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

/**
 * 埋点
 */
suspend fun MainRepository.buryingPoint(requestBody: RequestBody?): IHttpResult<String> {
    // Forwards the body, null included, unchanged with no check here.
    return ApiFactory.createService(IRepository::class.java).buryingPoint(requestBody)
}
