/*
 * Asks IRepository for the statistics of a nullable user id; the result is an untyped Map, so
 * callers must cast its keys and values.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getMyStatistics(userId: String?): IHttpResult<Map<*, *>>
            = ApiFactory.createService(IRepository::class.java).getMyStatistics(userId)
