/*
 * Fetches one coupon's details by passing the non-null coupon ID to the IRepository service from
 * ApiFactory.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun getCouponDetail(couponId: String) =
    ApiFactory.createService(IRepository::class.java)
        .getCouponDetail(couponId)
