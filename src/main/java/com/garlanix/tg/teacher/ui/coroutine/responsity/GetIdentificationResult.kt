/*
 * Forwards a nullable string request body to IRepository's identification-result call and returns
 * the HomeWorkRecordBean result wrapped in IHttpResult, suspending the caller meanwhile.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.work.model.HomeWorkRecordBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getIdentificationResult(requestBody: String?): IHttpResult<HomeWorkRecordBean>
            = ApiFactory.createService(IRepository::class.java).getIdentificationResult(requestBody)
