/*
 * Suspending call that hands a caller-built RequestBody, possibly null, to
 * IRepository.likeOrCollection and returns the untyped result; this function builds no body
 * itself.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

import okhttp3.RequestBody

suspend fun likeOrCollection(body: RequestBody?): IHttpResult<Any?> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.likeOrCollection(body)
}
