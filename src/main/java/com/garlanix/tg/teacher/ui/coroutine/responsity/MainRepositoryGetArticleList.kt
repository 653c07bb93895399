/*
 * Loads the article list through IRepository's getArticle method, which is named differently from
 * this wrapper.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun getArticleList(requestBody: String?) =
    ApiFactory.createService(IRepository::class.java)
        .getArticle(requestBody)
