/*
 * Passes a caller-built, nullable RequestBody to IRepository.plazaBlockPost, calling
 * ApiFactory.createService each time the function runs.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import okhttp3.RequestBody

internal suspend fun plazaBlockPost(body: RequestBody?) = ApiFactory.createService(
    IRepository::class.java
).plazaBlockPost(body)
