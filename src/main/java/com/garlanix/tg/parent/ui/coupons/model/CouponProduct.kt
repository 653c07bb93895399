/*
 * Holds one coupon product's display fields, all nullable and mutable, with prices stored as
 * strings; implements java.io.Serializable.
 */
package com.garlanix.tg.parent.ui.coupons.model

import java.io.Serializable

data class CouponProduct(
        var id: String?,
        var name: String?,
        var coverUrl: String?,
        var originalPrice: String?,
        var price: String?,
        var virtualSaleNum: Int?
) : Serializable
