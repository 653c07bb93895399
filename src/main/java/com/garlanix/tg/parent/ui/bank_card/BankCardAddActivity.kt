/*
 * Carries the card type and the chosen bank in its intent and exposes them through BankDetail,
 * whose getters read the intent on each access. It listens on the event bus for as long as it
 * exists, from onCreate to onDestroy.
 */
package com.garlanix.tg.parent.ui.bank_card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity
import com.garlanix.tg.parent.ui.bank_card.fragment.BankCardAddFragment
import com.garlanix.tg.parent.ui.bank_card.model.Bank
import com.garlanix.tg.parent.ui.h5.model.BindCardEvent
import com.garlanix.tg.parent.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定银行卡: the card type and the bank chosen on the bank list come in the intent; the screen
 * closes once the fragment reports the card bound (BindCardEvent).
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

    /**
     * Defaults to 1 when the extra is missing.
     */
    override val bankType: Int
        get() = intent.getIntExtra(KEY_BANK_TYPE, 1)

    /**
     * The bank is put as a Serializable extra; the nullable cast gives null when the extra is
     * absent.
     */
    override val bank: Bank?
        get() = intent.getSerializableExtra(KEY_BANK) as Bank?

    override fun onCreateFragment(): Fragment = BankCardAddFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and unregistered before super.onDestroy, so events reach
        // only a created, live activity.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        EventBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN delivery runs finish() on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindCard(event: BindCardEvent) {
        finish()
    }
}
