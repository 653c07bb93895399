package com.garlanix.tg.parent.ui.bank_card

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardAddFragment
import com.garlanix.tg.parent.ui.bank_card.model.Bank

/**
 * 绑定银行卡: the card type and the bank chosen on the bank list come in the intent.
 */
class BankCardAddActivity : SingleFragmentActivity(), BankDetail {

    companion object {
        private const val KEY_BANK_TYPE = "bankType"
        private const val KEY_BANK = "bank"

        @JvmStatic
        fun getIntent(context: Context, bankType: Int, bank: Bank): Intent =
                Intent(context, BankCardAddActivity::class.java)
                        .putExtra(KEY_BANK_TYPE, bankType)
                        .putExtra(KEY_BANK, bank)
    }

    override val bankType: Int
        get() = intent.getIntExtra(KEY_BANK_TYPE, 1)

    override val bank: Bank?
        get() = intent.getSerializableExtra(KEY_BANK) as Bank?

    override fun onCreateFragment(): Fragment = BankCardAddFragment.newInstance()
}
