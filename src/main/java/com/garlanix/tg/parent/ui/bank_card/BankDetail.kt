package com.garlanix.tg.parent.ui.bank_card

import com.garlanix.tg.parent.ui.bank_card.model.Bank

/**
 * A screen that holds the card type (1 debit, 2 credit) and the chosen bank for its fragments.
 */
interface BankDetail {
    val bankType: Int
    /**
     * Null on the bank list screen, where no bank is chosen yet.
     */
    val bank: Bank?
}
