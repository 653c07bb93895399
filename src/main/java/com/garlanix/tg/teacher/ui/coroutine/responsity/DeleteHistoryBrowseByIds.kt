/*
 * Suspending call that gets the repository service from ApiFactory and returns its
 * deleteHistoryBrowseByIds result for the body, which may be null and is not checked.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

suspend fun deleteHistoryBrowseByIds(body: RequestBody?): IHttpResult<*> {
    return ApiFactory.createService(IRepository::class.java).deleteHistoryBrowseByIds(body)
}
