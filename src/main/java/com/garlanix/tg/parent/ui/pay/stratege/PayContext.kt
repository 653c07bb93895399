/*
 * Wraps the strategy chosen by the caller and forwards all four calls to it unchanged, so the
 * payment method is picked at construction.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity

import com.renlatro.JPay

/**
 * @Description: 支付策略调用context，策略获取入口
 */
class PayContext(val payStratege: PayStratege) {


     fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        payStratege.startPay(context, result, lister)
    }

    fun dismissDialog() {
        payStratege.dismissDialog()
    }

    fun isPayAgain(): Boolean {
        return payStratege.isPayAgain()
    }

    fun release() {
        payStratege.release()
    }
}
