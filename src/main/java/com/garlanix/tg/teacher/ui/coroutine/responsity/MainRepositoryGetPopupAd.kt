/*
 * Fetches a popup ad by handing the caller's key-value map unchanged to the IRepository service.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

suspend fun getPopupAd(map: Map<String, Any?>) =
    ApiFactory.createService(IRepository::class.java).getPopupAd(map)
