/*
 * Passes body to IRepository.postsPage and suspends until it returns; being internal, it is
 * visible only within this module.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import okhttp3.RequestBody

internal suspend fun postsPage(body: RequestBody?) = ApiFactory.createService(
    IRepository::class.java
).postsPage(body)
