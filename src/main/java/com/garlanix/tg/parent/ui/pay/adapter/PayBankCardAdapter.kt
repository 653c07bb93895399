/*
 * Binds each BankAccountModel row of the item_pay_bank_card layout: the logo, the bank name with
 * accountNoLast in parentheses, and the selection mark taken from isSelect.
 */
package com.garlanix.tg.parent.ui.pay.adapter

import android.widget.ImageView
import android.widget.TextView

import com.garlanix.tg.im.loader.ImageLoader2

import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.pay.model.BankAccountModel

class PayBankCardAdapter(data: MutableList<BankAccountModel>) :
    MyBaseQuickAdapter<BankAccountModel>(R.layout.item_pay_bank_card, data) {


    override fun convert(holder: MyBaseViewHolder, data: BankAccountModel?) {
       // A null item returns early, so the recycled row keeps its previous content.
       if (data == null){
           return
       }
        ImageLoader2.loadObject(holder.getView(R.id.iv_logo), data.bankLogo)
        // A bank named X with accountNoLast 1234 shows as X(1234).
        holder.getView<TextView>(R.id.tv_name).text = "${data.bankName}(${data.accountNoLast})"
        holder.getView<ImageView>(R.id.iv_select).isSelected = data.isSelect

    }
}
