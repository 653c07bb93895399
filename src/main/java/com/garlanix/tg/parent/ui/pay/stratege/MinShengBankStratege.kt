/*
 * Singleton pay strategy for the bank channel. startPay stores the listener, then shows a
 * non-closeable confirm dialog whose two buttons both report success. It then either reports
 * success at once or, when the result flags an SMS receipt, opens an SMS dialog backed by the host
 * activity's view model. Listener and dialog live in object-wide fields shared across calls, so
 * release should follow each payment.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity

import com.renlatro.JPay
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import com.garlanix.tg.parent.ui.bank_card.dialog.MinShengBinkDialog
import com.garlanix.tg.parent.ui.pay.PayMoneyNewActivity

import java.lang.ref.SoftReference

/**
 * @Description: 是否为民生银行通道
 */
object MinShengBankStratege : PayStratege {
    var mResult: Map<*, *>? = null
    var mLister: JPay.JPayListener? = null

    //重新支付窗口
    var mDialog: SoftReference<ConfirmDialog>? = null
    var mIsPayAgain = false


    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        mLister = lister
        mResult = result
        //重新支付窗口
        val confirmDialog = ConfirmDialog(context, "请确认是否支付完成",
                "如果您已支付，请点击“我已支付”按钮", "重新支付", "我已支付")
        confirmDialog.setCloseable(false)
        confirmDialog.setOnConfirmListener {
            mLister?.onPaySuccess()
        }
        confirmDialog.setOnCancelListener {
            mLister?.onPaySuccess()
        }
        // Soft reference, so dismissDialog may find the dialog already collected and skip it.
        mDialog = SoftReference(confirmDialog)
        confirmDialog.show()

        //民生银行签约
        var cmbcNeedSmsReceipt = result?.get("cmbcNeedSmsReceipt") as? Boolean ?: false
        // A missing or non-Boolean flag counts as false.
        if (cmbcNeedSmsReceipt) {
            val minShengBinkDialog = MinShengBinkDialog(context, result?.get("reservedPhone").toString(), 1)

            minShengBinkDialog.setIClickConfirmListener {
                // The host activity must be a PayMoneyNewActivity, or this cast throws.
                val payMoneyNewActivity = context as PayMoneyNewActivity
                val viewModel = payMoneyNewActivity.viewModel
                // The entered code and order id go to the view model, observed with the activity's
                // lifecycle.
                viewModel.minShengBindBankCardPaySMS(result?.get("payOrderId").toString(), it).observe(context, {
                    if (it.isSuccess) {
                        mLister!!.onPaySuccess()
                    } else {
                        // Any failure is reported with code 100001 and an empty message.
                        mLister!!.onPayError(100001, "")
                    }
                })
            }

            minShengBinkDialog.setIClickReSentListener {
                val payMoneyNewActivity = context as PayMoneyNewActivity
                val viewModel = payMoneyNewActivity.viewModel
                viewModel.minShengBindBankCardPayReSMS(result?.get("payOrderId").toString()).observe(context, {

                })
            }
            minShengBinkDialog.show()

        } else {
            // Success is reported while the confirm dialog is still showing.
            mLister!!.onPaySuccess()
        }


    }

    override fun dismissDialog() {
        if (mDialog != null) {
            val dialog = mDialog!!.get()
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        mDialog = null
    }

    override fun isPayAgain(): Boolean {
        return mIsPayAgain
    }

    override fun release() {
        mLister = null
        dismissDialog()
    }


}
