package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfoNew
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * 完成任务新
 */
suspend fun completeIntegralTaskNew(taskId: String?): IHttpResult<IntegralSignTaskInfoNew>
        = ApiFactory.createService(IDiscoverRepository::class.java).finishIntegralTaskV2(taskId)
