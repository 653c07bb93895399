/*
 * Forwards map, whose values may be null, unchanged to IRepository.postUserInfo on a service
 * obtained from ApiFactory.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun postUserInfo(map: Map<String, Any?>) = ApiFactory.createService(
    IRepository::class.java
).postUserInfo(map)
