/*
 * Fetches integral task info for a task id through IDiscoverRepository, not IRepository, and
 * returns it as IntegralSignTaskInfo in IHttpResult.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfo
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend
fun getIntegralTaskInfo(
        taskId: String?
): IHttpResult<IntegralSignTaskInfo>
        = ApiFactory.createService(IDiscoverRepository::class.java).getIntegralTaskInfo(taskId)
