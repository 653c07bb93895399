/*
 * Runs a hot-word content search by forwarding the caller's request body to IRepository's
 * searchContentHotWords and returning the article page it yields.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

suspend fun searchContentHotWord(requestBody: RequestBody?):IHttpResult<ArticlePageBean> = ApiFactory.createService(IRepository::class.java).searchContentHotWords(requestBody)
