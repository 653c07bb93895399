/*
 * Plain class rather than a data class, so instances compare by reference and get no generated
 * toString or copy; it bundles account, bank, identity and status fields with Long created and
 * updated values.
 */
package com.garlanix.tg.parent.ui.bank_card.model

class Verify(val accountName: String,
             val accountNo: String,
             val accountPhone: String,
             val bankCode: String,
             val bankId: Int,
             val bankName: String,
             val bankType: Int,
             val dateCreated: Long,
             val id: Int,
             val idNo: String,
             val idType: Int,
             val lastUpdated: Long,
             val status: Int,
             val userId: Int,
             val userPhone: String)
