/*
 * Links a payment order id to its channel and fast-pay record, both nullable.
 */
package com.garlanix.tg.parent.ui.pay.model

import java.io.Serializable

data class UnionPayOrder(
    var channel: Channel?,
    var jpfastpay: Jpfastpay?,
    var payOrderId: Int
) : Serializable
