/*
 * Declares the MVP pair for adding a bank card. The presenter validates the form, requests a
 * verification code and saves the card. It reports back through onSendListener after sending and
 * onBindListener after binding.
 */
package com.garlanix.tg.parent.ui.bank_card.contract

import com.garlanix.tg.parent.common.mvp.BasePresenter
import com.garlanix.tg.parent.common.mvp.BaseView
import com.garlanix.tg.parent.ui.bank_card.model.Bank

interface BankCardAddContract {

    interface View : BaseView {

        fun onSendListener(isOk: Boolean)

        fun onBindListener(isBind: Boolean)

    }

    interface Presenter : BasePresenter<View> {

        /**
         * Takes the same field set as sendVerifyCode and saveBankCard, so all three work from one
         * form state. isCode and isShowToast are optional and default to false and true.
         */
        fun check(bank: Bank?, bankType: Int, name: String, cert: String, certNumb: String, bankNumb: String, cardValid: String, cvv: String, phone: String, verify: String, isCode: Boolean = false, isShowToast: Boolean = true): Boolean

        fun sendVerifyCode(bank: Bank?, bankType: Int, name: String, cert: String, certNumb: String, bankNumb: String, cardValid: String, cvv: String, phone: String, verify: String)

        fun saveBankCard(bank: Bank?, bankType: Int, name: String, cert: String, certNumb: String, bankNumb: String, cardValid: String, cvv: String, phone: String, verify: String)

    }

}
