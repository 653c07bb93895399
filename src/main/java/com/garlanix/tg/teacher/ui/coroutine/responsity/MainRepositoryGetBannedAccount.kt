/*
 * Queries banned accounts by handing the caller's key-value map, whose values may be null, to
 * IRepository's getBannedAccount.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun getBannedAccount(map: Map<String, Any?>) =
    ApiFactory.createService(IRepository::class.java)
        .getBannedAccount(map)
