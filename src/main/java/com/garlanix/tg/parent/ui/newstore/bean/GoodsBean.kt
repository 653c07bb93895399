package com.garlanix.tg.parent.ui.newstore.bean

import java.io.Serializable

/**
 * 商品实体类（网课、商品）
 */
data class GoodsBean(
    val articleId: Int,//图文id
    val cardCornerMarkers: String,//卡片角标
    val couponClickUrl: String,//淘宝优惠券领取地址
    val coverUrl: String,//url
    val customName: String,//自定义名称
    val dateCreated: Long,//创建时间
    val discounts: Double,//折扣
    val embedded: Int,//是否嵌入商品详情0-否，1-是，2-否 -1不显示 -2显示直接跳转
    val id: Int,//id
    val itemUrl: String,//item链接
    val lastUpdated: Long,//最后一次修改时间
    val name: String,//名称
    val originalPrice: Double,//原价
    val platformType: Int,//平台类型：0-自营，1-第三方
    val price: Double,//售价
    val productId: Int,//商品id - id
    val productStatus: Int,//商品状态0-未上架,1-已上架
    val purchasesCount: Int,//购买次数
    val serialNumber: Int,//商品序列号
    val taoBaoPromotionModels: List<TaoBaoPromotionModel>,//推广链接
    val totalSaleNum: Int,//总销量-就是购买人数
    val userType: Int,//用户类型0-C端用户、1-员工、2-讲师、3-咨询师、4-经理、5-渠道经理、6-陪伴妈妈、7-渠道
    val virtualSaleNum: Int,//虚拟销量 ---浏览数量
    val volume: Int,//容量

    val showDiscount: String = "0",
    val vpOrderUserCouponModels: MutableList<VpOrderUserCouponModels>,//优惠券列表
    val currentUserCouponId: String//当前领取的优惠券id 小于0-未领用
) : Serializable
