/*
 * Suspending MainRepository extension that fetches IntegralGradientInfo through
 * IDiscoverRepository rather than IRepository.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.home.model.IntegralGradientInfo
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * Takes no input and returns the service's wrapped result unchanged.
 */
suspend fun MainRepository.brushTime(): IHttpResult<IntegralGradientInfo> {
    return ApiFactory.createService(IDiscoverRepository::class.java).getIntegralGradientInfo()
}
