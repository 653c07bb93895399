/*
 * Retrieves blocked accounts through a parameterless IRepository call, with the return type
 * inferred from that method.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun getBlockedAccount() =
    ApiFactory.createService(IRepository::class.java).getBlockedAccount()
