/*
 * Suspending call that passes the invitation code, possibly null, to IRepository.inviteCode and
 * returns the result with an unspecified type argument.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun inviteCode(invitationCode: String?): IHttpResult<*> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.inviteCode(invitationCode)
}
