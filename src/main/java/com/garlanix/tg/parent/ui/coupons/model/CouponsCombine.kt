package com.garlanix.tg.parent.ui.coupons.model

import java.io.Serializable

/**
 * 优惠券列表中可组合的优惠券
 */
data class CouponsCombine(
    var couponsList: MutableList<Coupons>? = null
) : Serializable
