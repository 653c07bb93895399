/*
 * Suspends while IRepository's identification-status call runs with the given nullable string
 * body, and returns the same HomeWorkRecordBean result type as the identification-result call.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.work.model.HomeWorkRecordBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getIdentificationStatus(requestBody: String?): IHttpResult<HomeWorkRecordBean>
        = ApiFactory.createService(IRepository::class.java).getIdentificationStatus(requestBody)
