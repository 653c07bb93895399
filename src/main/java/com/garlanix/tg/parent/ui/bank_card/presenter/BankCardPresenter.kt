/*
 * Fetches the user's bank cards in one request and replaces the view's list with the result. A
 * refresh indicator is switched on before the request and off in both callbacks.
 */
package com.garlanix.tg.parent.ui.bank_card.presenter

import com.garlanix.tg.parent.api.bank_card.BankCardApi
import com.garlanix.tg.parent.common.mvp.BasePresenter3
import com.garlanix.tg.parent.ui.bank_card.contract.BankCardContract
import com.garlanix.tg.parent.ui.bank_card.model.BankCard
import com.pelratro.soft.httplibrary.bean.MultiplePager
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers
import javax.inject.Inject

class BankCardPresenter @Inject constructor(
    val api: BankCardApi
) : BasePresenter3<BankCardContract.View>(), BankCardContract.Presenter {
    /**
     * 获取银行卡列表
     */
    override fun getBankCardList() {
        mView.onRefresh(true)
        // Passes the fixed arguments 0 and 100 in a single call, with no follow-up request for
        // further results.
        addSubscribe(
            api.bankCardList(0, 100)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpSubscribe<Result<MultiplePager<BankCard>>>() {
                    override fun onFailed(e: Throwable?) {
                        // On failure the list is neither cleared nor reloaded, so the previous
                        // cards remain visible.
                        mView.onRefresh(false)
                    }

                    override fun onSucceed(response: Result<MultiplePager<BankCard>>?) {
                        // Clear, load, then notify, in that order. A missing result or list loads
                        // an empty ArrayList, leaving the view empty rather than stale.
                        mView.onClearBankCardList()
                        mView.onLoadBankCardList(response?.result?.list ?: ArrayList())
                        mView.onNotifyBankCardList()
                        mView.onRefresh(false)
                    }
                })
        )
    }
}
