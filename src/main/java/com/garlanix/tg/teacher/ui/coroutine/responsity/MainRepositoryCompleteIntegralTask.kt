package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.home.model.CompleteTask
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * 完成任务
 */
suspend fun completeIntegralTask(taskId: String?): IHttpResult<CompleteTask>
        = ApiFactory.createService(IDiscoverRepository::class.java).completeIntegralTask(taskId)
