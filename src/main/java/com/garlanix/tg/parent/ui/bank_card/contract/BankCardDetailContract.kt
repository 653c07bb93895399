/*
 * Declares the MVP pair for one card's detail screen. The presenter loads a card or unbinds it,
 * and the view receives the card or an unbind success or failure callback. The card argument may
 * be null throughout.
 */
package com.garlanix.tg.parent.ui.bank_card.contract

import com.garlanix.tg.parent.common.mvp.BasePresenter
import com.garlanix.tg.parent.common.mvp.BaseView
import com.garlanix.tg.parent.ui.bank_card.model.BankCard

interface BankCardDetailContract {

    interface View : BaseView {

        fun onLoadBankCard(bankCard: BankCard?)

        fun unBindSucceed()

        fun unBindFailure()

    }

    interface Presenter : BasePresenter<View> {

        fun loadBankCardDetail(bankCard: BankCard?)

        fun unBindBankCard(bankCard: BankCard?)

    }

}
