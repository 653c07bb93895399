/*
 * Loads goods details by delegating to IRepository.getNewsDetailsNormal, forwarding the
 * requestBody, lon and lat strings.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.newstore.bean.NewsDetailsBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getGoodsDetails(
    requestBody: String?,
    lon: String?,
    lat: String?
): IHttpResult<NewsDetailsBean> {
    // All three nullable arguments reach that call unchanged, with no checks here.
    val iRepository = ApiFactory.createService(IRepository::class.java)
    return iRepository.getNewsDetailsNormal(requestBody, lon, lat)
}
