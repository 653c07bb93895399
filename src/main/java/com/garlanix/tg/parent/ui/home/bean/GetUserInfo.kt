/*
 * Suspending call with no arguments that asks ApiFactory for an IRepository and returns its MyInfo
 * result without checking or altering it.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.api.mine.MyInfo
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getUserInfo(): IHttpResult<MyInfo> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.getUserInfo()
}
