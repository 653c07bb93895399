/*
 * One bound bank card with its bank details and single and daily quotas; Serializable for passing
 * between components.
 */
package com.garlanix.tg.parent.ui.bank_card.model

import java.io.Serializable

data class BankCard(
        val accountNoLast: String,
        val bankBackground: String,
        val bankCode: String,
        val bankLogo: String,
        val bankName: String,
        val bankType: Int,
        val dailyQuota: Double,
        val id: Int,
        val singleQuota: Double
) : Serializable {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it, and a copy starts
     * false.
     */
    var isSelect: Boolean = false
}
