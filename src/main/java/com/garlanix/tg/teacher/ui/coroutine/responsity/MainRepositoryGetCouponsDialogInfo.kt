/*
 * Gets coupon dialog information for an optional scene ID by calling the matching IRepository
 * method through ApiFactory.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun getCouponsDialogInfo(sceneId: String?) =
    ApiFactory.createService(IRepository::class.java)
        .getCouponsDialogInfo(sceneId)
