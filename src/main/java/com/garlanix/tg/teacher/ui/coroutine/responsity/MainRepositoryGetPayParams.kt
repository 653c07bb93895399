/*
 * Requests pay parameters by passing the caller's request body, which may be null, to the
 * IRepository service that ApiFactory creates.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import okhttp3.RequestBody

suspend fun getPayParams(requestBody: RequestBody?) =
    ApiFactory.createService(IRepository::class.java).getPayParams(requestBody)
