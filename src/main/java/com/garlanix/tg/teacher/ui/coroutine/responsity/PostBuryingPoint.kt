/*
 * Forwards body unchanged to IRepository.postBuryingPoint; nothing here encodes data, so the
 * caller must build the RequestBody.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import okhttp3.RequestBody

internal suspend fun postBuryingPoint(body: RequestBody?) = ApiFactory.createService(
    IRepository::class.java
).postBuryingPoint(body)
