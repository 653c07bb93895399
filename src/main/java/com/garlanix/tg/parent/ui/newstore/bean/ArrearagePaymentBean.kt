/*
 * Holds serializable arrears notice data and derives a display name that joins the comma-separated
 * child names with the 、 separator.
 */
package com.garlanix.tg.parent.ui.newstore.bean

import java.io.Serializable

/**
 *Describe:欠费提示数据信息
 */

data class ArrearagePaymentBean(
    val showFlag: Int,
    val childNameList: String?,
    val notifyContent: String?,//通知内容
    var actionUrl: String?,//跳转地址
) : Serializable {
    val childName: String
        get() {
            val childNameList = childNameList?.split(",")
            // Example: "A,B,C" gives "A、B、C"; a null list gives an empty string.
            return childNameList?.foldIndexed("", { index, acc, name ->
                if (index == 0) {
                    name
                } else {
                    "$acc、$name"
                }
            }) ?: ""
        }
}
