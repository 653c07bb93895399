/*
 * Shows the single-payment and daily limits of the card supplied by the hosting activity.
 * initEventAndData binds the views, then fills both fields once; nothing reloads them afterwards.
 */
package com.garlanix.tg.parent.ui.bank_card.fragment

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.fragment.MVPFragment
import com.garlanix.tg.parent.ui.bank_card.BankCardDetail
import com.garlanix.tg.parent.ui.bank_card.contract.BankCardQuotaContract
import com.garlanix.tg.parent.ui.bank_card.model.BankCard
import com.garlanix.tg.parent.ui.bank_card.presenter.BankCardQuotaPresenter

class BankCardQuotaFragment : MVPFragment<BankCardQuotaPresenter>(), BankCardQuotaContract.View {

    lateinit var toolbar:  Toolbar
    lateinit var tvQuota: TextView
    lateinit var tvQuotaDay: TextView

    companion object {
        @JvmStatic
        fun newInstance(): BankCardQuotaFragment {
            return BankCardQuotaFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_card_quota
    }

    private fun initView() {
        toolbar = requireView().findViewById(R.id.toolbar)!!
        tvQuota = requireView().findViewById(R.id.tv_quato)!!
        tvQuotaDay = requireView().findViewById(R.id.tv_quato_day)!!
        setToolBar(toolbar, requireContext().getString(R.string.bank_card_quota))
    }

    override fun initEventAndData() {
        initView()
        val bankCard = getBankCard()
        if (bankCard != null) {
            // Values are joined as they stand, so a singleQuota of 500 shows as ¥500. With no
            // card, both fields keep their layout text.
            tvQuota.text = "¥" + bankCard.singleQuota
            tvQuotaDay.text = "¥" + bankCard.dailyQuota
        }
    }

    override fun initInject() {
        getFragmentComponent().injectBankCardQuotaFragment(this)
    }

    override fun load() {

    }

    // The card is supplied by the hosting activity, if it provides one
    private fun getBankCard(): BankCard? {
        // Same lookup as the bankCard property in BankCardDetailFragment, done again on every
        // call; a host that does not implement BankCardDetail gives null.
        val activity: FragmentActivity = requireActivity()
        if (activity is BankCardDetail) {
            return activity.bankCard
        }
        return null
    }
}
