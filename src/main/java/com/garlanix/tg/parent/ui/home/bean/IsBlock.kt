/*
 * Suspending call that invokes IRepository.isBlock with no arguments and returns its result with
 * an unspecified type argument, leaving callers to interpret it.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun isBlock(): IHttpResult<*> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.isBlock()
}
