/*
 * Loads the details of one card and unbinds a card, both keyed by the given BankCard's id. A null
 * argument returns without any request. The loaded card is kept in mBankCard, which outside code
 * can read but only the load success callback writes.
 */
package com.garlanix.tg.parent.ui.bank_card.presenter

import com.garlanix.tg.parent.api.bank_card.BankCardApi
import com.garlanix.tg.parent.common.mvp.BasePresenter3
import com.garlanix.tg.parent.ui.bank_card.contract.BankCardDetailContract
import com.garlanix.tg.parent.ui.bank_card.model.BankCard
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers
import javax.inject.Inject

class BankCardDetailPresenter @Inject constructor(
    val api: BankCardApi
) : BasePresenter3<BankCardDetailContract.View>(), BankCardDetailContract.Presenter {
    /**
     * Stays null until a load succeeds, and is also null when the response has no result;
     * onLoadBankCard then receives null.
     */
    var mBankCard: BankCard? = null
        private set

    /**
     * 获取银行卡详情
     * @param bankCard
     */
    override fun loadBankCardDetail(bankCard: BankCard?) {
        bankCard ?: return

        addSubscribe(
            api.bankDetail(bankCard.id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpSubscribe<Result<BankCard>>() {
                    override fun onFailed(e: Throwable?) {
                        // A failed load only shows a toast and leaves any earlier mBankCard in
                        // place.
                        mView.showToast("获取银行卡信息失败")
                    }

                    override fun onSucceed(response: Result<BankCard>?) {
                        mBankCard = response?.result
                        mView.onLoadBankCard(mBankCard)
                    }
                })
        )
    }

    /**
     * 解绑银行卡
     * @param bankCard
     */
    override fun unBindBankCard(bankCard: BankCard?) {
        bankCard ?: return

        addSubscribe(
            api.unbindBankCard(bankCard.id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpSubscribe<Result<Any>>() {
                    override fun onFailed(e: Throwable?) {
                        mView.showToast("解绑失败")
                        mView.unBindFailure()
                    }

                    // Success does not clear mBankCard; the view decides what follows through
                    // unBindSucceed.
                    override fun onSucceed(response: Result<Any>?) {
                        mView.showToast("解绑成功")
                        mView.unBindSucceed()
                    }
                })
        )
    }

}
