/*
 * Loads one homework record detail as a HomeWorkRecordBean by passing a nullable string to
 * IRepository.getIdentificationDetail.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.work.model.HomeWorkRecordBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * 作业记录
 * */
suspend fun getIdentificationDetail(
    requestBody: String?
): IHttpResult<HomeWorkRecordBean> {
    // The string is forwarded unchanged; ApiFactory supplies the service on every call.
    val iRepository: IRepository = ApiFactory.createService(IRepository::class.java)
    return iRepository.getIdentificationDetail(requestBody)
}
