/*
 * Requests an IRepository service from ApiFactory and hands requestBody straight to
 * postBuryingPointAnalysisBatch, returning whatever that suspend call yields.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import okhttp3.RequestBody

internal suspend fun postBuryingPointAnalysisBatch(requestBody: RequestBody?) = ApiFactory.createService(IRepository::class.java).postBuryingPointAnalysisBatch(requestBody)
