/*
 * Records which of three wallet accounts are open and reports whether at least one of them is.
 */
package com.garlanix.tg.parent.ui.wallet.model

import java.io.Serializable

/**
 * @description: 钱包开户类型
 * */
data class WalletType(
    val abcChencunWallet: Boolean,
    val abcXinfengWallet: Boolean,
    val pinganWallet: Boolean
) : Serializable {
    fun isOpenWallet(): Boolean {


        return abcChencunWallet || abcXinfengWallet || pinganWallet
    }
}
