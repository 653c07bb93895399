/*
 * Serializable data holder for a payment's type, order id and price.
 */
package com.garlanix.tg.parent.utils.dialog

import java.io.Serializable

data class GoodsInfoBean(
    var payType: Int,
    var orderId: Int,
    var payPrice: Double

) : Serializable
