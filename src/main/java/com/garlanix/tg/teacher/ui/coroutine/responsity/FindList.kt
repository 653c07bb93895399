/*
 * Suspending call that hands a map of string-keyed parameters to the repository service's findList
 * and returns its ArticlePageBean result unchanged.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun findList(map: Map<String, Any>

): IHttpResult<ArticlePageBean> {
    return ApiFactory.createService(IRepository::class.java).findList(map)
}
