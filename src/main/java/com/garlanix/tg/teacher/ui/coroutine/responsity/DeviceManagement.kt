/*
 * Suspending call that forwards a nullable body to the repository service's deviceManagement and
 * returns the result, whose payload is typed only as Any.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

suspend fun deviceManagement(body: RequestBody?): IHttpResult<Any> {
    return ApiFactory.createService(IRepository::class.java).deviceManagement(body)
}
