/*
 * Suspending call that gets the repository service from ApiFactory on each invocation and sends a
 * non-null body to its finishAnswerTask, returning the AnswerTaskBean result.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.model.AnswerTaskBean
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

suspend fun finishAnswerTask(body: RequestBody): IHttpResult<AnswerTaskBean> {
    return ApiFactory.createService(IRepository::class.java).finishAnswerTask(body)
}
