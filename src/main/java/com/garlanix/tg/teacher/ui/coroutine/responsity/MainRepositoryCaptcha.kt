/*
 * Passes captcha details to the IRepository service from ApiFactory and suspends until it replies.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * All five nullable arguments pass through unchanged and in the same order.
 */
suspend fun captcha(mobile: String?, ticket: String?, randstr: String?,sceneId:String?,businessId:String?): IHttpResult<*>
        = ApiFactory.createService(IRepository::class.java).captcha(mobile,ticket,randstr,sceneId,businessId)
