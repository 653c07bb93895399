/*
 * Requests goods appraisal details by handing a caller-built parameter map, which may hold null
 * values, straight to IRepository.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.newstore.bean.AppraiseDetailsBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getGoodsAppraise(
    map: Map<String, Any?>
): IHttpResult<AppraiseDetailsBean> {
    // The map goes through unchecked.
    val iRepository = ApiFactory.createService(IRepository::class.java)
    return iRepository.getGoodsAppraise(map)
}
