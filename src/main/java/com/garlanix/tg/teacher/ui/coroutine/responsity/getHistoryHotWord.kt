/*
 * Fetches hot search words as a SearchHotBean result by calling IRepository.getHistoryHotWord,
 * which needs no arguments, and returns that result unchanged.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.model.SearchHotBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getHistoryHotWord():IHttpResult<SearchHotBean>{
    val iRepository = ApiFactory.createService(IRepository::class.java)
    return iRepository.getHistoryHotWord()
}
