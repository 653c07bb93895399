package com.garlanix.tg.parent.ui.coupons.model

import java.io.Serializable

/**
 * 优惠券分页数据
 */

data class CouponsPageBean(
    var list: MutableList<Coupons>? = null, //通用优惠券列表
    var unUsefulList: MutableList<Coupons>? = null, //无效优惠券
    var usefulCount: Int? = 0, //有效优惠券
    var unUsefulCount: Int? = 0, //无效优惠券
    var page: Int? = 0,
    var pageSize: Int? = 0,
    var pageCount: Int? = 0,
    var total: Int? = 0
) : Serializable
