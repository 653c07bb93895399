/*
 * Holds one serializable bank account entry with its quota figures and a mutable selection flag.
 */
package com.garlanix.tg.parent.ui.pay.model

import java.io.Serializable

data class BankAccountModel(
    val accountNoLast: String,
    val accountPhoneLast: String,
    val bankLogo: String,
    val bankName: String,
    val bankType: Int,
    val dailyQuota: Double,
    val id: Int,
    val overDailyQuota: Int,
    val overSingleQuota: Int,
    val singleQuota: Double
) : Serializable {

    var isSelect: Boolean = false

    /**
     * Returns false when either over-quota field equals 1, and any other value, such as 0 or 2,
     * counts as clickable.
     */
    fun isCanClick(): Boolean {
        return overSingleQuota != 1 && overDailyQuota != 1
    }
}
