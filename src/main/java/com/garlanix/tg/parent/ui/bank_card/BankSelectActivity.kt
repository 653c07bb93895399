/*
 * Opens the bank selection page as a single-fragment host and implements BankDetail for it. The
 * card type is read back from the intent extra that getIntent writes, and no bank is supplied.
 */
package com.garlanix.tg.parent.ui.bank_card

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity
import com.garlanix.tg.parent.ui.bank_card.fragment.BankSelectFragment
import com.garlanix.tg.parent.ui.bank_card.model.Bank

/**
 * 选择银行: the card type (1 debit, 2 credit) comes in the intent.
 */
class BankSelectActivity : SingleFragmentActivity(), BankDetail {

    companion object {
        private const val KEY_BANK_TYPE = "bankType"

        @JvmStatic
        fun getIntent(context: Context, bankType: Int): Intent =
                Intent(context, BankSelectActivity::class.java).putExtra(KEY_BANK_TYPE, bankType)
    }

    /**
     * Falls back to 1 when the extra is absent, so an intent without it behaves as type 1.
     */
    override val bankType: Int
        get() = intent.getIntExtra(KEY_BANK_TYPE, 1)

    /**
     * Always null here, because no bank is passed to this page.
     */
    override val bank: Bank?
        get() = null

    override fun onCreateFragment(): Fragment = BankSelectFragment.newInstance()
}
