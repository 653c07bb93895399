/*
 * Hosts one BankCardFragment; getIntent can be called statically from Java and puts no extras.
 */
package com.garlanix.tg.parent.ui.bank_card

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardFragment

/**
 * 我的银行卡
 */
class BankCardActivity : SingleFragmentActivity() {

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, BankCardActivity::class.java)
    }

    /**
     * A new fragment is built with no arguments.
     */
    override fun onCreateFragment(): Fragment = BankCardFragment.newInstance()
}
