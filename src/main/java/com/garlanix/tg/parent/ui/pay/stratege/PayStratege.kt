/*
 * Contract each payment method follows: start a payment reporting to a JPay listener, close its
 * dialog, answer isPayAgain, release.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity

import com.renlatro.JPay

interface PayStratege {
    /**
     * 启动支付
     */
    public fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener)

    /**
     * 释放资源
     */
    public fun release()

    /**
     * 关闭弹窗
     */
    public fun dismissDialog()

    /**
     * 支付弹窗状态回调
     */
    public fun isPayAgain(): Boolean
}
