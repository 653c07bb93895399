/*
 * Starts a payment in an external bank app through BankABCCaller, using a token taken from the
 * server result, then shows a confirmation dialog asking whether the payment finished. As a
 * singleton object it keeps the listener, the raw result, a soft reference to the dialog and the
 * pay-again flag across calls. release clears the listener and dismisses the dialog.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity
import android.text.TextUtils

import com.example.caller.BankABCCaller

import com.blankj.utilcode.util.ToastUtils
import com.renlatro.JPay
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog

import java.lang.ref.SoftReference

object AbcAppStratege : PayStratege {

    var mResult: Map<*, *>? = null
    var mLister: JPay.JPayListener? = null
    var mDialog: SoftReference<ConfirmDialog>? = null
    var mIsPayAgain: Boolean = false

    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        this.mLister = lister
        mResult = result
        // Expects result["abcpay"] to be a map holding "token". A missing map or token becomes an
        // empty string, which leads to the error toast below without calling the listener.
        val map = result?.get("abcpay") as Map<*, *>?
        val token = map?.get("token")?.toString() ?: ""
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLong("参数异常")
        } else if (!BankABCCaller.isBankABCAvaiable(context)) {
            ToastUtils.showLong("未安装APP或者APP版本过低")
        } else {
            BankABCCaller.startBankABC(context, "com.garlanix.tg.parent", "com.garlanix.tg.parent.ui.pay.PayMoneyNewActivity", "pay", token)
            // asks the user whether the payment in the bank app went through
            val dialog = ConfirmDialog(context, "请确认是否支付完成", "如果您已支付，请点击“我已支付”按钮", "重新支付", "我已支付")
            dialog.setClosable(false)
            // Both buttons report onPaySuccess to the listener. They differ only in the
            // mIsPayAgain value they leave: true for the confirm button and false for the cancel
            // button.
            dialog.setOnConfirmListener {
                mLister?.onPaySuccess()
                mIsPayAgain = true
            }
            dialog.setOnCancelClickListener {
                mLister?.onPaySuccess()
                mIsPayAgain = false
            }
            // The dialog is held by a SoftReference, so it may be collected. dismissDialog then
            // finds null and skips dismiss, but still clears the reference.
            mDialog = SoftReference(dialog)
            mIsPayAgain = true
            dialog.show()
        }
    }

    fun payAgain() {
    }

    override fun release() {
        this.mLister = null
        dismissDialog()
    }

    override fun dismissDialog() {
        val dialog = mDialog?.get()
        if (dialog?.isShowing == true) {
            dialog.dismiss()
        }
        mDialog = null
    }

    override fun isPayAgain(): Boolean {
        return mIsPayAgain
    }

}
