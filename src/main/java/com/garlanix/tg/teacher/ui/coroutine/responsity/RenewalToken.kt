/*
 * Posts a caller-built, possibly null request body to the token renewal call of IRepository and
 * returns its String result unchanged.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

suspend fun renewalToken(requestBody: RequestBody?): IHttpResult<String> = ApiFactory.createService(IRepository::class.java).renewalToken(requestBody)
