/*
 * Overload of sendVoiceCode that also forwards a ticket, calling the two-argument sendVoiceCode of
 * IRepository; both arguments may be null.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun sendVoiceCode(mobile: String?, ticket: String?): IHttpResult<*> = ApiFactory.createService(IRepository::class.java).sendVoiceCode(mobile,ticket)
