/*
 * Suspending MainRepository extension that sends a parameterless confirmation through the
 * IRepository service.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * 已依法知
 */
suspend fun MainRepository.alreadyConfirm(): IHttpResult<*> {
    // No input is sent, and the result's payload type is left open.
    return ApiFactory.createService(IRepository::class.java).alreadyConfirm()
}
