package com.garlanix.tg.parent.ui.coupons.model

import java.io.Serializable

/**
 * Every field is nullable with no default, so each must be passed explicitly; Serializable lets
 * the whole object travel in an Intent or Bundle, and all field types are serializable.
 */
data class CouponsDialogInfo(
    var id: String?,                     //优惠券id
    var title: String?,                  //标题
    var productType: String?,            //服务类型
    var couponName: String?,             //优惠券名称
    var thresholdAmount: String?,        //优惠券门槛
    var discountType: String?,           //折扣类型
    var discountFormula: String?,        //金额或小数
    var validityType: Long?,             //有效期类型
    var validityLimitDay: Long?,         //相对有效期天数 领取几天内有效
    var validityTimeStr: String?,        //有效期时间
    var validityStartTime: String?,                  //优惠券生效开始时间
    var platformType: String?,           //适用平台
    var userCouponId: String?,           //用户优惠券id
    var receivedTitle: String?           //已领取的优惠券 再次领取提示tips
    ) : Serializable
