package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * 清空失效商品
 */
suspend fun clearInvalidFavorites(): IHttpResult<Any?> = ApiFactory.createService(IRepository::class.java).clearInvalidFavorites()
