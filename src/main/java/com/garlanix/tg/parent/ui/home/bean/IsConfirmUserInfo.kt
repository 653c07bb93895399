/*
 * Holds a nullable status and exposes a suspend call that builds an IRepository service through
 * ApiFactory and returns its isConfirmUserInfo result.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

class IsConfirmUserInfo {
    /**
     * Stays null unless the response sets it.
     */
    var status: Int? = null
}

suspend fun isConfirmUserInfo(): IHttpResult<IsConfirmUserInfo> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.isConfirmUserInfo()
}
