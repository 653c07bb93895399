/*
 * One bank from the bank list, with separate single and daily quotas for credit and debit use;
 * Serializable for Intent or Bundle extras.
 */
package com.garlanix.tg.parent.ui.bank_card.model

import java.io.Serializable

data class Bank(
        val backgroundUrl: String,
        val code: String,
        val creditDailyQuota: Double,
        val creditSingleQuota: Double,
        val debitDailyQuota: Double,
        val debitSingleQuota: Double,
        val id: Int,
        val logoUrl: String,
        val name: String,
        val status: Int
) : Serializable
