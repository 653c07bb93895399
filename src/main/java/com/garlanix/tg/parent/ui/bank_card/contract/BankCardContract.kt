/*
 * Declares the MVP pair for the bank card list. The presenter's getBankCardList feeds the view
 * through refresh, load, notify and clear callbacks.
 */
package com.garlanix.tg.parent.ui.bank_card.contract

import com.garlanix.tg.parent.common.mvp.BasePresenter
import com.garlanix.tg.parent.common.mvp.BaseView
import com.garlanix.tg.parent.ui.bank_card.model.BankCard

interface BankCardContract {

    interface View : BaseView {

        fun onRefresh(isRefresh: Boolean)

        fun onLoadBankCardList(data: List<BankCard>)

        fun onNotifyBankCardList()

        fun onClearBankCardList()

    }

    interface Presenter : BasePresenter<View> {

        fun getBankCardList()

    }

}
