/*
 * Holds a serializable channel entry with its bank accounts, usable as a multi-type adapter item
 * keyed by its type field.
 */
package com.garlanix.tg.parent.ui.pay.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class ChannelModel(
    val bankAccountList: ArrayList<BankAccountModel>,
    val channelId: Int,
    val logo: String,
    val title: String,
    val type: Int
) : MultiItemEntity, Serializable {

    companion object {
        const val BG_TYPE_ONLY_ONE = 1
        const val BG_TYPE_TOP = 2
        const val BG_TYPE_BOTTOM = 3
        const val BG_TYPE_CENTER = 4
    }

    var isSelect: Boolean = false
    override fun getItemType(): Int = type
    /**
     * Starts at -1, outside the BG_TYPE constants 1 to 4, so it names no background kind until
     * assigned.
     */
    var bg_type = -1
}
