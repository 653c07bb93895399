/*
 * Passes a map of non-null values to IRepository's browse-history call, and returns one
 * ArticlePageBean once the request finishes.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getMyHistoryBrowse(map: Map<String, Any>): IHttpResult<ArticlePageBean>
            = ApiFactory.createService(IRepository::class.java).getMyHistoryBrowse(map)
