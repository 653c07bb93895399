/*
 * Connects the quota view to BankCardApi but declares no members, so it adds nothing beyond
 * BasePresenter3.
 */
package com.garlanix.tg.parent.ui.bank_card.presenter

import com.garlanix.tg.parent.api.bank_card.BankCardApi
import com.garlanix.tg.parent.common.mvp.BasePresenter3
import com.garlanix.tg.parent.ui.bank_card.contract.BankCardQuotaContract
import javax.inject.Inject

class BankCardQuotaPresenter  @Inject constructor(
    val api: BankCardApi
): BasePresenter3<BankCardQuotaContract.View>(), BankCardQuotaContract.Presenter {
}
