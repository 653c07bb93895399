package com.garlanix.tg.parent.ui.coupons.model

import java.io.Serializable

//商品对应的优惠金额信息
data  class CouponsAmountByProductInfo (
    val couponAmount: Double?=null,//优惠金额
    val userCouponId: String?=null,
    val userCouponCount:Int?=0
):Serializable
