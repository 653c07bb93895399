package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

/**
 * 针对帖子进行举报动态
 */
suspend fun reportPost(body: RequestBody?): IHttpResult<Any?> = ApiFactory.createService(IRepository::class.java).reportPost(body)
