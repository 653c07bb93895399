/*
 * Calls getPostNickname on the IRepository service, which ApiFactory creates anew on each call.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

suspend fun getPostNickname() =
    ApiFactory.createService(IRepository::class.java).getPostNickname()
