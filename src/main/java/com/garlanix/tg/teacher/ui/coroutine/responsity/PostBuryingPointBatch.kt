/*
 * Calls IRepository.postBuryingPointBatch with body as given; the return type is inferred from
 * that interface method, not declared here.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import okhttp3.RequestBody

internal suspend fun postBuryingPointBatch(body: RequestBody?) = ApiFactory.createService(
    IRepository::class.java
).postBuryingPointBatch(body)
