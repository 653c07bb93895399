/*
 * Fetches the caller's own article page as a suspend call, passing the query map straight to the
 * IRepository service from ApiFactory.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun postsPageMine(map: Map<String, Any?>): IHttpResult<ArticlePageBean>  = ApiFactory.createService(IRepository::class.java).postsPageMine(map)
