/*
 * Loads the children list from IRepository; the caller supplies no parameters and receives the
 * service's result type.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun getChildrenList() = ApiFactory.createService(IRepository::class.java)
    .getChildrenList()
