/*
 * Fetches analysis source data by getting an IRepository service from ApiFactory and forwarding
 * the optional request body unchanged.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import okhttp3.RequestBody

internal suspend fun getAnalysisSource(requestBody: RequestBody?) =
    ApiFactory.createService(IRepository::class.java)
        .getAnalysisSource(requestBody)
