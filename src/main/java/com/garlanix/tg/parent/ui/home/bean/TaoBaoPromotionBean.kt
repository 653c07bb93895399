/*
 * Holds a promotion's title, description, fee and start and end times, all as text.
 */
package com.garlanix.tg.parent.ui.home.bean

import java.io.Serializable

/**
 * Every field defaults to an empty string, so a no-argument constructor exists and Java
 * serialization applies.
 */
data class TaoBaoPromotionBean(
    var promotionTitle: String = "",
    var promotionDesc: String = "",
    var promotionFee: String = "",// 结算金额
    var startTime: String = "",
    var endTime: String = ""
) : Serializable
