package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.IsConfirmUserInfo
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * A service is created on every call, and its typed result is returned without any checks.
 */
suspend fun isConfirmUserInfo(): IHttpResult<IsConfirmUserInfo> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.isConfirmUserInfo()
}
