/*
 * Suspending MainRepository extension that reports an answer-tracking event through the
 * IRepository service.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

/**
 * 答题埋点
 */
suspend fun MainRepository.answerBuryingPoint(requestBody: RequestBody?): IHttpResult<Any> {
    // Forwards the body, null included, unchanged; the payload is typed Any.
    return ApiFactory.createService(IRepository::class.java).answerBuryingPoint(requestBody)
}
