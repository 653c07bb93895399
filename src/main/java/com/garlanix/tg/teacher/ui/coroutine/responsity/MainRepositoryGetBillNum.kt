/*
 * Takes no arguments and returns whatever IRepository's getBillNum returns, getting the service
 * from ApiFactory.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun getBillNum() = ApiFactory.createService(IRepository::class.java).getBillNum()
