/*
 * Requests an answer task by passing the plain string body straight to IRepository's getAnswerTask
 * call.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun getAnswerTask(requestBody: String) =
    ApiFactory.createService(IRepository::class.java).getAnswerTask(requestBody)
