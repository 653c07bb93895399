/*
 * Suspending call that forwards an already built OkHttp RequestBody, which may be null, to
 * IRepository.homepageFollow and returns the untyped result without inspecting it.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

import okhttp3.RequestBody

suspend fun homepageFollow(body: RequestBody?): IHttpResult<Any?> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.homepageFollow(body)
}
