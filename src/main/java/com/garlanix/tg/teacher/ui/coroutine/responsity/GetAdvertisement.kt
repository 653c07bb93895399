/*
 * Suspending call with no arguments that returns the repository service's getAdvertisement result,
 * typed as FindHeaderBean, unchanged.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.FindHeaderBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getAdvertisement():IHttpResult<FindHeaderBean>{
    return ApiFactory.createService(IRepository::class.java).getAdvertisement()
}
