/*
 * Fetches task info for a task id through IDiscoverRepository's V2 call, and returns
 * IntegralSignTaskInfoNew rather than the older IntegralSignTaskInfo type.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfoNew
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend
fun getIntegralTaskInfoNew(
        taskId: String?
): IHttpResult<IntegralSignTaskInfoNew>
        = ApiFactory.createService(IDiscoverRepository::class.java).getIntegralTaskInfoV2(taskId)
