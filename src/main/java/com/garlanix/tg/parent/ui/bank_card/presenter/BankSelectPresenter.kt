/*
 * Fetches the list of banks for a given type and replaces the view's bank list with it. The type
 * is passed through to bankList unchanged. Failures are silently ignored.
 */
package com.garlanix.tg.parent.ui.bank_card.presenter

import com.garlanix.tg.parent.api.bank_card.BankCardApi
import com.garlanix.tg.parent.common.mvp.BasePresenter3
import com.garlanix.tg.parent.ui.bank_card.contract.BankSelectContract
import com.garlanix.tg.parent.ui.bank_card.model.Bank
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers
import javax.inject.Inject

class BankSelectPresenter  @Inject constructor(
    val api: BankCardApi
): BasePresenter3<BankSelectContract.View>(), BankSelectContract.Presenter {

    /**
     * 获取银行列表
     */
    override fun getBankList(type: Int) {
        addSubscribe(
            api.bankList(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpSubscribe<Result<List<Bank>>>() {
                    // Empty on purpose in effect: the view gets no toast or callback, and its
                    // current list stays as it was.
                    override fun onFailed(e: Throwable?) {
                    }

                    override fun onSucceed(response: Result<List<Bank>>?) {
                        // Clear, load, then notify. A null result loads an empty list, so the view
                        // ends with no banks rather than the previous ones.
                        mView.onClearBankList()
                        mView.onLoadBankList(response?.result ?: ArrayList())
                        mView.onNotifyBankList()
                    }
                })
        )
    }
}
