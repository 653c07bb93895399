/*
 * Hosts BankCardDetailFragment and exposes the card from its intent through BankCardDetail.
 */
package com.garlanix.tg.parent.ui.bank_card

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardDetailFragment
import com.garlanix.tg.parent.ui.bank_card.model.BankCard

/**
 * 银行卡详情: holds the card passed in the intent.
 */
class BankCardDetailActivity : SingleFragmentActivity(), BankCardDetail {

    companion object Instance {
        private const val KEY_BANK_CARD = "bankCard"

        @JvmStatic
        fun getIntent(context: Context, bankCard: BankCard): Intent =
                Intent(context, BankCardDetailActivity::class.java).putExtra(KEY_BANK_CARD, bankCard)
    }

    /**
     * Read from the intent on each access; null if the extra is missing, since the cast is
     * nullable.
     */
    override val bankCard: BankCard?
        get() = intent.getSerializableExtra(KEY_BANK_CARD) as BankCard?

    override fun onCreateFragment(): Fragment = BankCardDetailFragment.newInstance()
}
