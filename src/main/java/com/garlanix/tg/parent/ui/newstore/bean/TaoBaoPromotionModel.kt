/*
 * Immutable record of one product promotion; Serializable, so Java serialization can write it,
 * with all times as Long values and the fee as text.
 */
package com.garlanix.tg.parent.ui.newstore.bean

import java.io.Serializable

data class TaoBaoPromotionModel(
    val endTime: Long,
    val productId: Int,
    val productTaoBaoId: Int,
    val promotionDesc: String,
    val promotionEndTime: Long,
    val promotionFee: String,
    val promotionStartTime: Long,
    val promotionTitle: String,
    val startTime: Long
):Serializable {

}
