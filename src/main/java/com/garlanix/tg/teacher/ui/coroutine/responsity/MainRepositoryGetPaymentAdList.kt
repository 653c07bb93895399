/*
 * Fetches the payment ad list by calling the IRepository service from ApiFactory with no
 * arguments.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

suspend fun getPaymentAdList() =
    ApiFactory.createService(IRepository::class.java).getPaymentAdList()
