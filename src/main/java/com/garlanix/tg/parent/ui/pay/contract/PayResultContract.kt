/*
 * Declares the MVP pairing for the payment result screen. The presenter's single getAdList has one
 * view callback carrying a selection flag, a nullable ad bean and a nullable error response.
 */
package com.garlanix.tg.parent.ui.pay.contract

import com.garlanix.tg.parent.common.mvp.BasePresenter
import com.garlanix.tg.parent.common.mvp.BaseView
import com.garlanix.tg.parent.network.ErrorResponse
import com.garlanix.tg.parent.ui.pay.model.PaymentAdBean

interface PayResultContract {
    interface View : BaseView {
        fun getAdListSuccess(isSelect: Boolean, bean: PaymentAdBean?, response: ErrorResponse?)
    }
    interface Presenter : BasePresenter<View> {
        fun getAdList()
    }
}
