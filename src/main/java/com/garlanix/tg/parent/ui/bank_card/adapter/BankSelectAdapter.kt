/*
 * Lists banks to pick from and keeps one selection in mSelectBank. A row tap stores the tapped
 * bank and asks the adapter to redraw both the previous and the new row. convert then marks a row
 * as selected by comparing its bank with mSelectBank. hasSelectBank falls back to the first bank
 * when nothing has been picked yet.
 */
package com.garlanix.tg.parent.ui.bank_card.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garlanix.tg.im.loader.ImageLoader2

import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder
import com.garlanix.tg.parent.ui.bank_card.model.Bank

class BankSelectAdapter(data: MutableList<Bank>) : MyBaseQuickAdapter<Bank>(R.layout.item_bank, data) {

    var mSelectBank: Bank? = null
        private set

    init {
        setOnItemClickListener { _, _, position ->
            val previousBank = mSelectBank
            if (previousBank != null) {
                // Redraws the previously selected row so its mark clears. indexOf finds that row
                // through Bank equality.
                notifyItemChanged(data.indexOf(previousBank))
            }

            mSelectBank = data[position]
            notifyItemChanged(position)
        }
    }

    /**
     * Sets the selection only when none exists and the list is non-empty, choosing data[0]. It
     * does not notify the adapter of the change.
     */
    fun hasSelectBank() {
        if (mSelectBank == null) {
            if (data.isNotEmpty())
                mSelectBank = data[0]
        }
    }

    override fun convert(holder: MyBaseViewHolder, data: Bank) {
        with(holder.itemView) {
            ImageLoader2.loadObject(findViewById<ImageView>(R.id.iv_logo), data.logoUrl)

            findViewById<ImageView>(R.id.iv_select)!!.isSelected = data == mSelectBank
            findViewById<TextView>(R.id.tv_name)!!.text = data.name

            // Hides the divider only on the last row. For example, with 5 banks, position 4 gets
            // GONE and positions 0–3 stay VISIBLE.
            holder.getView<View>(R.id.line).visibility = if (holder.layoutPosition == (this@BankSelectAdapter.data.size - 1)) View.GONE else View.VISIBLE
        }
    }

}
