/*
 * Fetches the payment advertisement list through BankCardApi and reports every outcome to the
 * attached view through one getAdListSuccess callback, whose first argument says whether data
 * arrived.
 */
package com.garlanix.tg.parent.ui.pay.presenter

import com.garlanix.tg.parent.api.bank_card.BankCardApi
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe
import com.garlanix.tg.parent.common.mvp.BasePresenter3
import com.garlanix.tg.parent.network.ErrorFactory
import com.garlanix.tg.parent.ui.pay.contract.PayResultContract
import com.garlanix.tg.parent.ui.pay.model.PaymentAdBean
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.RxSchedulers

import javax.inject.Inject

class PayResultPresenter @Inject constructor(val api: BankCardApi) : BasePresenter3<PayResultContract.View>(), PayResultContract.Presenter {
    override fun getAdList() {
        // The request is run with RxSchedulers.applySchedulers and handed to addSubscribe from
        // BasePresenter3, and LoadingHttpSubscribe receives mView.
        addSubscribe(api.getPaymentAdList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : LoadingHttpSubscribe<Result<PaymentAdBean>>(mView) {
                    public override fun onFailed(e: Throwable) {
                        // Responses can arrive after the view has detached, so each path checks
                        // isAttach before touching mView; when detached, the outcome is silently
                        // dropped.
                        if (isAttach) {
                            mView.getAdListSuccess(false, null, ErrorFactory.loadErrorFrom(e))
                        }
                    }

                    public override fun onSucceed(response: Result<PaymentAdBean>) {
                        if (isAttach) {
                            if (response.result != null) {
                                mView.getAdListSuccess(true, response.result, null)
                            } else {
                                // A successful response that carries a null result is still
                                // reported as a failure, with an error built by ErrorFactory from
                                // a null throwable.
                                mView.getAdListSuccess(false, null, ErrorFactory.loadErrorFrom(null))
                            }
                        }
                    }

                }))
    }
}
