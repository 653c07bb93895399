/*
 * Suspending call that passes a possibly null body to the repository service's deleteHomeWork and
 * returns its String-typed result unchanged.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

suspend fun deleteHomeWork(body: RequestBody?): IHttpResult<String> {
    return ApiFactory.createService(IRepository::class.java).deleteHomeWork(body)
}
