/*
 * Binds each BankCard to an item_bank_card row: it loads the background and logo images through
 * ImageLoader2, then writes the bank name, a card-type label and accountNoLast into text views.
 */
package com.garlanix.tg.parent.ui.bank_card.adapter

import android.widget.ImageView
import android.widget.TextView

import com.garlanix.tg.im.loader.ImageLoader2

import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.bank_card.model.BankCard

class BankCardAdapter(data: MutableList<BankCard>) : MyBaseQuickAdapter<BankCard>(R.layout.item_bank_card, data) {

    override fun convert(holder: MyBaseViewHolder, data: BankCard) {
        with(holder.itemView) {
            ImageLoader2.loadObject(findViewById<ImageView>(R.id.iv_card_bg), data.bankBackground)
            ImageLoader2.loadObject(findViewById<ImageView>(R.id.iv_card_logo), data.bankLogo)
            findViewById<TextView>(R.id.tv_card_name)!!.text = data.bankName

            // A bankType of 1 shows the savings/debit label (储蓄卡). Every other value, including
            // any unexpected one, shows the credit-card label (信用卡).
            findViewById<TextView>(R.id.tv_card_type)!!.text = if (data.bankType == 1) "储蓄卡" else "信用卡"
            findViewById<TextView>(R.id.tv_card_numb)!!.text = data.accountNoLast
        }
    }

}
