package com.garlanix.tg.parent.ui.newstore.bean

import java.io.Serializable

/**
 * 用户优惠券
 */
data class VpOrderUserCouponModels(
    val id: Long,//用户优惠券id
    val couponId: Long,//优惠券id
    val type: Int,//优惠券类型
    val title: String,//用户优惠券名称
    val productType: String,//商品类型
    val thresholdAmount: String,//门槛金额
    val discountType: String,//抵扣类型
    val discountFormula: String,
    val discountFormulaStr: String,
    val currentFlag: String,
    val validityStartTime: Long,
    val validityEndTime: Long,
) : Serializable
