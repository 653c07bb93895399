/*
 * Fetches one page of homework records as an IdentifyHistoryBean through
 * IRepository.getHomeworkRecordPage.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.work.model.IdentifyHistoryBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * 作业记录
 * */
suspend fun getHomeworkRecordPage(
    page: Int?,
    pageSize: String?
): IHttpResult<IdentifyHistoryBean> {
    // page is an Int? but pageSize a String?; both reach the service unchanged.
    val iRepository: IRepository = ApiFactory.createService(IRepository::class.java)
    return iRepository.getHomeworkRecordPage(page, pageSize)
}
