/*
 * Renders the list of payment channels, drawing each ChannelModel in one of two layouts chosen by
 * its type. TYPE_HJ_BANK and TYPE_Quick_PAY show a nested list of saved cards through BankAdapter,
 * and every other type shows a single logo, title and check row. Selection is single-choice across
 * both levels: tapping a nested card marks it, clears isSelect on every channel and rebinds the
 * whole list. Taps on plain rows arrive through the child click on ll_pay instead. The shared
 * settleType is read when the quick-pay add-card flow starts, so it must be assigned before that
 * button is tapped.
 */
package com.garlanix.tg.parent.ui.pay.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlanix.tg.im.loader.ImageLoader2

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.blankj.utilcode.util.CollectionUtils
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.ui.bank_card.MinShengBankAddActivity
import com.garlanix.tg.parent.ui.bank_card.dialog.BankCardTypeDialog
import com.garlanix.tg.parent.ui.bank_card.dialog.PersionalInfoProtectDialog
import com.garlanix.tg.parent.ui.pay.model.BankAccountModel
import com.garlanix.tg.parent.ui.pay.model.ChannelModel
import com.garlanix.tg.parent.ui.pay.model.PaymentMethodModel

class PayMethodAdapter(var list: ArrayList<ChannelModel>) :
    BaseQuickAdapter<ChannelModel, BaseViewHolder>(R.layout.item_type_not_bank, list) {

    /**
     * These are the values of ChannelModel.type. Only TYPE_HJ_BANK and TYPE_Quick_PAY get the
     * nested card layout; any other value, including unlisted ones, falls to the plain row.
     */
    companion object {
        const val TYPE_WX = 1
        const val TYPE_ALI = 2
        const val TYPE_HJ_BANK = 3
        const val TYPE_HJ_MINIPROGRAM = 4
        const val TYPE_HJ_ALI_H5 = 5
        const val TYPE_JTG_MINIPROGRAM = 6
        const val TYPE_ABC = 7
        const val TYPE_Quick_PAY = 8
        const val TYPE_APPLET_ALIPAY = 9

        /**
         * Shared by all instances, and copied into MinShengBankAddActivity.settleType when the
         * privacy dialog in the quick-pay row is confirmed.
         */
        var settleType = ""
    }

    /**
     * Receives the tapped card's position inside the nested list together with the owning channel,
     * before any selection flags change.
     */
    var mlistener: ((pos: Int, bean: ChannelModel) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, bean: ChannelModel) {
        when (bean.type) {
            // The plain ll_bg row is hidden and ll_bank is shown. An empty or null card list marks
            // the union-pay option as chosen and hides both the card list and the other-card
            // button.
            TYPE_HJ_BANK -> {
                holder.setGone(R.id.ll_bg, false)
                holder.setGone(R.id.ll_bank, true)
                val list = bean.bankAccountList
                val btn_banknum = holder.getView<View>(R.id.btn_union_pay)
                val btn_other = holder.getView<View>(R.id.btn_other)
                val recyclerView = holder.getView<RecyclerView>(R.id.list_bank_card)
                btn_banknum.setOnClickListener {
                    // When cards are on file this button does nothing; the card-type dialog opens
                    // only when there are none.
                    if (CollectionUtils.isEmpty(list)) {
                        BankCardTypeDialog.showTypeDialog(mContext)
                    }
                }
                holder.getView<ImageView>(R.id.iv_select_unionpay).visibility =
                    if (CollectionUtils.isEmpty(list)) View.VISIBLE else View.GONE
                btn_other.visibility = if (CollectionUtils.isEmpty(list)) View.GONE else View.VISIBLE
                holder.getView<LinearLayout>(R.id.ll_bank_list).visibility =
                    if (CollectionUtils.isEmpty(list)) View.GONE else View.VISIBLE

                btn_other.setOnClickListener {
                    BankCardTypeDialog.showTypeDialog(mContext)
                }
                // A new BankAdapter is built on every bind, so after notifyDataSetChanged the
                // nested rows redraw from the current isSelect values.
                recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                val bankAdapter = BankAdapter(list)
                recyclerView.adapter = bankAdapter
                bankAdapter.setOnItemClickListener { adapter, view, position ->
                    val canClick = list[position].isCanClick()
                    if (!canClick) {
                        return@setOnItemClickListener
                    }
                    mlistener?.invoke(position, bean)
                    // Keeps a single selection overall. Example: tapping card 1 of three leaves
                    // isSelect true only on list[1], unmarks every channel row including this one,
                    // and the full rebind redraws both levels.
                    for (i in list.indices) {
                        list[i].isSelect = false
                    }
                    list[position].isSelect = true
                    this.data.indices.forEach {
                        data[it].isSelect = false
                    }
                    this.notifyDataSetChanged()
                }
            }
            // Uses the same nested layout as the bank branch, but the add-card button is always
            // shown and card taps are not filtered by isCanClick.
            TYPE_Quick_PAY -> {
                holder.setGone(R.id.ll_bg, false)
                holder.setGone(R.id.ll_bank, true)
                val list = bean.bankAccountList
                val btn_minsheng_bink = holder.getView<View>(R.id.btn_minsheng_bink)
                val recyclerView = holder.getView<RecyclerView>(R.id.list_bank_card)
                holder.getView<ImageView>(R.id.iv_select_unionpay).visibility =
                    if (CollectionUtils.isEmpty(list)) View.VISIBLE else View.GONE
                btn_minsheng_bink.visibility = View.VISIBLE
                btn_minsheng_bink.setOnClickListener {
                    val persionalInfoProtectDialog =
                        PersionalInfoProtectDialog(
                            mContext,
                            StringUtils.getString(R.string.persional_info_minsheng_protect)
                        )
                    // After the privacy notice is confirmed, open the page for adding a card
                    persionalInfoProtectDialog.setIClickConfirmListener {
                        // The value is handed over through MinShengBankAddActivity's static field.
                        MinShengBankAddActivity.settleType = settleType
                        persionalInfoProtectDialog.mContext.startActivity(
                            MinShengBankAddActivity.getIntent(
                                persionalInfoProtectDialog.mContext
                            )
                        )
                    }
                    persionalInfoProtectDialog.show()
                }

                recyclerView.layoutManager =
                    LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                val bankAdapter = BankAdapter(list)
                recyclerView.adapter = bankAdapter
                bankAdapter.setOnItemClickListener { adapter, view, position ->
                    mlistener?.invoke(position, bean)
                    for (i in list.indices) {
                        list[i].isSelect = false
                    }
                    list[position].isSelect = true
                    this.data.indices.forEach {
                        data[it].isSelect = false
                    }
                    this.notifyDataSetChanged()
                }
            }
            else -> {
                holder.setGone(R.id.ll_bg, true)
                holder.setGone(R.id.ll_bank, false)
                setNotBankData(holder, bean)
            }
        }
    }

    /**
     * Fills the plain row. The ll_pay click is registered only here, so the host receives it
     * through the adapter's child-click listener, not through mlistener.
     */
    fun setNotBankData(holder: BaseViewHolder, bean: ChannelModel) {
        ImageLoader2.loadObject(holder.getView<View>(R.id.iv_logo) as ImageView, bean.logo)
        holder.setText(R.id.tv_name, bean.title)
        holder.addOnClickListener(R.id.ll_pay)
        holder.getView<ImageView>(R.id.iv_select).isSelected = bean.isSelect
        // bg_type picks a background drawable or plain white. Values outside 1 to 4 leave whatever
        // background the recycled view last had.
        when (bean.bg_type) {
            1 -> holder.getView<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.bg_radius_item)
            2 -> holder.getView<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.shape_top_radius_8_white)
            3 -> holder.getView<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.shape_bottom_radius_8_white)
            4 -> holder.getView<LinearLayout>(R.id.ll_bg).setBackgroundColor(ColorUtils.getColor(R.color.white_color))
        }
    }

    fun setSelectListener(listener: (pos: Int, bean: ChannelModel) -> Unit) {
        mlistener = listener
    }

    /**
     * Refills the caller's list with the model's channels, leaving it empty when there are none.
     * It does not notify the adapter, so the caller must pass the bound list and refresh the
     * adapter itself.
     */
    fun updateData(mList: ArrayList<ChannelModel>, model: PaymentMethodModel) {
        mList.clear()
        if (!CollectionUtils.isEmpty(model.channelList)) {
            mList.addAll(model.channelList)
        }
    }


    /**
     * Binds one saved card inside a bank channel row. Cards over a quota are greyed out and
     * explained, and they stay tappable unless the outer listener filters them.
     */
    class BankAdapter(data: List<BankAccountModel>) :
        BaseQuickAdapter<BankAccountModel, BaseViewHolder>(
            R.layout.item_pay_bank_card,
            data
        ) {
        override fun convert(holder: BaseViewHolder, bean: BankAccountModel) {
            if (data == null) {
                return
            }
            val tv_name = holder.getView<TextView>(R.id.tv_name)
            val tv_over = holder.getView<TextView>(R.id.tv_over)
            // When there is no logo URL, the logo view is hidden so the row does not show a stale
            // image left over from recycling.
            if (!TextUtils.isEmpty(bean.bankLogo)) {
                ImageLoader2.loadObject(
                    holder.getView<View>(R.id.iv_logo) as ImageView,
                    bean.bankLogo
                )
                holder.getView<ImageView>(R.id.iv_logo).visibility = View.VISIBLE
            } else {
                holder.getView<ImageView>(R.id.iv_logo).visibility = View.GONE
            }
            tv_name.text = "${bean.bankName}(${bean.accountNoLast})"
            holder.getView<ImageView>(R.id.iv_select).isSelected = bean.isSelect
            // The per-transaction limit takes precedence over the daily one. For example, with
            // both flags set to 1 and singleQuota 5000, the note shows the ¥5000 per-transaction
            // message and the name turns grey.
            if (bean.overSingleQuota == 1) {
                tv_name.setTextColor(ColorUtils.getColor(R.color.color_ccc))
                tv_over.visibility = View.VISIBLE
                tv_over.text = "超出该卡最大支付限额（¥${bean.singleQuota}/笔）"
            } else if (bean.overDailyQuota == 1) {
                tv_name.setTextColor(ColorUtils.getColor(R.color.color_ccc))
                tv_over.visibility = View.VISIBLE
                tv_over.text = "超出该卡最大支付限额（¥${bean.dailyQuota}/天）"
            } else {
                // Resets both the color and the note, so a recycled row that was over quota
                // returns to normal.
                tv_over.visibility = View.GONE
                tv_name.setTextColor(ColorUtils.getColor(R.color.color_333))
            }
        }
    }
}
