/*
 * Suspending call that asks ApiFactory for an IRepository each time and returns its popup-flag
 * result unchanged, passing pos and deviceId through as given, nulls included.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getUserGuidePopupShow(pos: Int?, deviceId: String?): IHttpResult<Boolean> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.getUserGuidePopupShow(pos, deviceId)
}
