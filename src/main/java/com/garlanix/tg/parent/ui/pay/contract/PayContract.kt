/*
 * Declares the MVP pairing for the payment screen. The presenter loads bank cards, pays, runs the
 * UnionPay SMS-code steps and queries payment status. The view receives callbacks for the card
 * list, the payment result and a UnionPay dialog.
 */
package com.garlanix.tg.parent.ui.pay.contract

import android.content.DialogInterface
import com.garlanix.tg.parent.common.mvp.BasePresenter
import com.garlanix.tg.parent.common.mvp.BaseView
import com.garlanix.tg.parent.ui.bank_card.model.BankCard

interface PayContract {
    interface View : BaseView {
        fun onClearBankCardList()
        fun onLoadBankCardList(data: List<BankCard>)
        fun onNotifyBankCardList()
        fun onPayListener(isSucceed: Boolean)
        fun onShowUnionPayDialog(bankCard: BankCard, orderId:Int)
    }
    interface Presenter : BasePresenter<View> {
        fun getBankCardList()
        fun pay()
        fun unionPay(bankCard: BankCard, smsSequence: String)

        fun unionPayCheckCode(dialog: DialogInterface, validateCode: String, orderId: Int)
        fun queryPayStatus()
    }
}
