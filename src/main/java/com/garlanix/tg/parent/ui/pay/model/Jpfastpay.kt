/*
 * Holds one fast-pay order record as nullable strings, and is Serializable so it can be passed
 * whole.
 */
package com.garlanix.tg.parent.ui.pay.model

import java.io.Serializable

data class Jpfastpay(
    var channelPayId: String?,
    var jp_order_no: String?,
    var mch_order_no: String?,
    var order_amount: String?,
    var order_desc: String?,
    var order_status: String?
) : Serializable
