/*
 * Passes the given mobile number to IRepository's getTrySendCode call without checking it for
 * null.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

suspend fun getTrySendCode(mobile: String?) =
    ApiFactory.createService(IRepository::class.java).getTrySendCode(mobile)
