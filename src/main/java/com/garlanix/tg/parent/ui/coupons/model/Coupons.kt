package com.garlanix.tg.parent.ui.coupons.model

import java.io.Serializable

//用户优惠券
data class Coupons (
    var id:String?, //用户-优惠券表id
    var couponId:String?,
    var couponNo:String?, //优惠券号
    var userId:String?, //用户id
    var userPhone:String?, //用户手机号
    var title:String?, //标题
    var status:String?, //优惠券状态
    var validityStartTime:Long?, //有效期开始
    var validityEndTime:Long?, //有效期结束
    var coverUrl:String?, //封面图
    var platformType:String?, //平台类型
    var instructions:String?, //使用说明
    var expiredType:String?, //过期方式
    var discountType:String?, //优惠方式
    var discountFormula:String?, //优惠内容
    var discountFormulaStr:String?, //优惠内容文本
    var thresholdAmount:String?, //门槛金额
    var highestDiscountAmount:String?, //最高抵扣金额
    var productType:String?, //产品类型
    var productTypeStr:String?,//产品类型文本
    var isOpen:Boolean=false,//是否打开 ， true 打开 false 关闭 默认false
    var currentUserCouponId:String?,//当次选中优惠券id
    var selectPosition:Int?=0,//选中的position
    var defalutSelectPosition:Int?=0,//默认选中的position
):Serializable
