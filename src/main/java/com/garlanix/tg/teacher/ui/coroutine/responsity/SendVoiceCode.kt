/*
 * Asks IRepository to send a voice code to a mobile number; the result's payload type is left
 * unspecified.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun sendVoiceCode(mobile: String?): IHttpResult<*> = ApiFactory.createService(IRepository::class.java).sendVoiceCode(mobile)
