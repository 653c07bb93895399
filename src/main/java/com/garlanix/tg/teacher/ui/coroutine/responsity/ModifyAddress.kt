/*
 * Sends the given RequestBody, built by the caller and possibly null, to IRepository.modifyAddress
 * and returns its suspended result.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import okhttp3.RequestBody

internal suspend fun modifyAddress(requestBody: RequestBody?) = ApiFactory.createService(
    IRepository::class.java
).modifyAddress(requestBody)
