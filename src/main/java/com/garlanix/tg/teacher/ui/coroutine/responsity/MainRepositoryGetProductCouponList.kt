/*
 * Fetches the coupon list for a product and picks one of two IRepository overloads depending on
 * whether a spec detail id was given.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

suspend fun getProductCouponList(
    specsItemComposeDetailId: String?,
    productId: String?,
    productCount: String?
) =
    if (specsItemComposeDetailId == null)
        /**
         * A null spec id selects the two-argument overload, so null is never sent as a third
         * argument.
         */
        ApiFactory.createService(IRepository::class.java)
            .getProductCouponList(productId, productCount)
    else ApiFactory.createService(
        IRepository::class.java
    ).getProductCouponList(productId, productCount, specsItemComposeDetailId)
