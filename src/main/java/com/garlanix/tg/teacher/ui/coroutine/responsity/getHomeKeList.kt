/*
 * Fetches a list of HomeKeListBean items by passing a caller-built query map to
 * IRepository.getHomeKeList.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getHomeKeList(
    map: HashMap<String, Any>
): IHttpResult<List<HomeKeListBean>> {
    // The map type is HashMap<String, Any>, so callers cannot put null values in it.
    val iRepository = ApiFactory.createService(IRepository::class.java)
    return iRepository.getHomeKeList(map)
}
