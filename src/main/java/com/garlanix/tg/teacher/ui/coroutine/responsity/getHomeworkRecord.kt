/*
 * Sends an OkHttp RequestBody to IRepository.getHomeworkRecord and returns its result, whose
 * payload is typed as a plain String.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

suspend fun getHomeworkRecord(
    requestBody: RequestBody?
): IHttpResult<String> {
    // A null body is forwarded as is.
    val iRepository: IRepository = ApiFactory.createService(IRepository::class.java)
    return iRepository.getHomeworkRecord(requestBody)
}
