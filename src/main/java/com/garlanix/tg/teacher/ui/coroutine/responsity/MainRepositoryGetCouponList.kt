/*
 * Fetches coupons filtered by a status string from the IRepository service.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.coupons.model.CouponsPageBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * Unlike the sibling wrappers, this one states its result type, so an incompatible change to the
 * service's return type fails to compile here.
 */
internal suspend fun getCouponList(status: String): IHttpResult<CouponsPageBean> {
    return ApiFactory.createService(IRepository::class.java)
            .getCouponList(status)
}
