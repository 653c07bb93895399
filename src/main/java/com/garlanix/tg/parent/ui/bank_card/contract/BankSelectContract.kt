/*
 * Declares the MVP pair for choosing a bank. getBankList takes a card type, and the view receives
 * results through load, notify and clear callbacks.
 */
package com.garlanix.tg.parent.ui.bank_card.contract

import com.garlanix.tg.parent.common.mvp.BasePresenter
import com.garlanix.tg.parent.common.mvp.BaseView
import com.garlanix.tg.parent.ui.bank_card.model.Bank

interface BankSelectContract {

    interface View : BaseView {

        fun onLoadBankList(data: List<Bank>)

        fun onNotifyBankList()

        fun onClearBankList()

    }

    interface Presenter : BasePresenter<View> {

        fun getBankList(type: Int)

    }

}
