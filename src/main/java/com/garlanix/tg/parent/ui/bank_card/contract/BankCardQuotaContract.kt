/*
 * Declares an MVP pair for card quota that adds no methods to BaseView or BasePresenter.
 */
package com.garlanix.tg.parent.ui.bank_card.contract

import com.garlanix.tg.parent.common.mvp.BasePresenter
import com.garlanix.tg.parent.common.mvp.BaseView

interface BankCardQuotaContract {

    interface View : BaseView {

    }

    interface Presenter : BasePresenter<View> {

    }

}
