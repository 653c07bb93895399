package com.garlanix.tg.parent.ui.bank_card

import com.garlanix.tg.parent.ui.bank_card.model.BankCard

/**
 * A screen that holds one bank card for its fragments (detail, limits).
 */
interface BankCardDetail {
    /**
     * Null when the hosting screen was started without a card.
     */
    val bankCard: BankCard?
}
