/*
 * Suspending call that forwards a nullable ad position code to the repository service's
 * getAdListV2 and returns a result that wraps a list of Advertisement.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.api.home.Advertisement
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getAdListV2(adPositionCode: String?): IHttpResult<List<Advertisement>> {
    return ApiFactory.createService(IRepository::class.java).getAdListV2(adPositionCode)
}
