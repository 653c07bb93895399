/*
 * Opens an Alipay applet link taken from the pay result map through an external view intent,
 * falling back to an in-app browser page when no app can handle it. It then shows a confirm
 * dialog, with closing disabled, asking whether payment finished. The singleton holds the
 * listener, result and dialog between calls; release clears the listener and dismisses the dialog.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.renlatro.JPay
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity

import java.lang.ref.SoftReference

import timber.log.Timber

object AliMiniProgramStratege : PayStratege {

    var mResult: Map<*, *>? = null
    var mLister: JPay.JPayListener? = null
    /**
     * Held softly so the singleton does not keep the dialog strongly reachable; dismissDialog sets
     * it back to null.
     */
    var mDialog: SoftReference<ConfirmDialog>? = null
    var mIsPayAgain: Boolean = false
    const val PAY_ERROR: Int = 1

    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        this.mLister = lister
        mResult = result
        // When this nested map is missing, the listener gets error code 7, and the dialog below
        // still shows.
        val jtgAlipayApplet = result?.get("jtgAlipayApplet")
        if (jtgAlipayApplet != null) {
            val qrCodeUrl = (jtgAlipayApplet as Map<*, *>).get("alipayAppletCompleteUrl") as String?
            try {
                // The activity receives this launch's result in onActivityResult under request
                // code 111.
                context.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(qrCodeUrl)), 111)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("没有匹配的APP，请下载安装")
                context.startActivity(CommonH5ParentActivity.getBrowserIntent(context, qrCodeUrl.orEmpty()))
            }
        } else {
            mLister?.onPayError(7, "参数异常")
        }
        val dialog = ConfirmDialog(context, "请确认是否支付完成", "如果您已支付，请点击“我已支付”按钮", "重新支付", "我已支付")
        dialog.setClosable(false)
        dialog.setOnConfirmListener {
            mLister?.onPaySuccess()
            mIsPayAgain = true
        }
        dialog.setOnCancelClickListener {
            mLister?.onPaySuccess()
            mIsPayAgain = false
        }
        mDialog = SoftReference(dialog)
        mIsPayAgain = true
        dialog.show()
    }

    override fun release() {
        this.mLister = null
        dismissDialog()
    }

    override fun dismissDialog() {
        val dialog = mDialog?.get()
        // get() can return null once the dialog is collected, and comparing with true skips
        // dismiss then.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        mDialog = null
    }

    override fun isPayAgain(): Boolean {
        return mIsPayAgain
    }

}
