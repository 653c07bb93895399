/*
 * Suspending call that sends a read-only Map of parameters to IRepository.listByUserRecommend and
 * returns the ArticlePageBean result unchanged; unlike homeKe, it accepts any Map, not only a
 * HashMap.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun listByUserRecommend(map: Map<String, Any>): IHttpResult<ArticlePageBean> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.listByUserRecommend(map)
}
