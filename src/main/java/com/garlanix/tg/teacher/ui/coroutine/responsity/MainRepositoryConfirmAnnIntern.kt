/*
 * Forwards a caller-built request body to the confirmAnnIntern call of the IRepository service
 * from ApiFactory.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

/**
 * The wildcard result carries no typed payload.
 */
suspend fun confirmAnnIntern(body: RequestBody?): IHttpResult<*>
        = ApiFactory.createService(IRepository::class.java).confirmAnnIntern(body)
