/*
 * Serializable refund list row whose statusDesc turns the numeric status into a Chinese label.
 */
package com.garlanix.tg.parent.ui.order.model

import java.io.Serializable

/**
 *@描述: 退款列表实体
 */

data class OrderListRefundBean(
    val dateCreated: Long,
    val id: Int,
    val orderProductTitle: String,
    val status: Int,
    val totalPrice: Double
) : Serializable {

    /**
     * Worked out on each read rather than stored; -1 and -2 share one label, and unlisted codes
     * such as 3 give "".
     */
    val statusDesc: String
        get() = when (status) {
            0 -> "待审核"
            1 -> "审核通过"
            -1, -2 -> "退款失败"
            2 -> "退款成功"
            else -> ""
        }
}
