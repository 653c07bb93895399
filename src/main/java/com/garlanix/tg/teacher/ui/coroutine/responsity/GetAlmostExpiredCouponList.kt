/*
 * Suspending call that passes a non-null status string to the repository service's
 * getAlmostExpiredCouponList and returns its CouponsPageBean result unchanged.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.coupons.model.CouponsPageBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getAlmostExpiredCouponList(status: String): IHttpResult<CouponsPageBean> {
    return ApiFactory.createService(IRepository::class.java).getAlmostExpiredCouponList(status)
}
