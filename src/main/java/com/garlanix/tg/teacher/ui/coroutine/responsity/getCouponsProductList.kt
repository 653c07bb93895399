/*
 * Fetches one page of products for a coupon through IRepository, passing page, pageSize and
 * couponId unchanged.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.newstore.bean.ArticleGoodsBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getCouponsProductList(
    page: Int,
    pageSize: Int,
    couponId: String
):IHttpResult<ArticleGoodsBean>{
    // The service comes from ApiFactory on each call.
    val iRepository = ApiFactory.createService(IRepository::class.java)
    return iRepository.getCouponsProductList(page, pageSize, couponId)
}
