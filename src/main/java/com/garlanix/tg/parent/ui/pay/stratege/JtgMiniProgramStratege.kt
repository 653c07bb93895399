/*
 * Hands payment to a mini program through RouteParseUtils.dispatchMinProgram, using the
 * "jtgWxApplet" sub-map. It then shows a confirm dialog that cannot be closed, asking whether
 * payment finished. Both dialog buttons report success to the listener and differ only in the
 * mIsPayAgain flag that isPayAgain returns. The dialog is held through a SoftReference, so
 * dismissDialog and release close it only if it is still reachable.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity

import com.blankj.utilcode.util.ToastUtils
import com.renlatro.JPay
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import com.garlanix.tg.parent.storage.AppSettings
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils

import java.lang.ref.SoftReference

/**
 * @Description: 小程序 支付
 */
object JtgMiniProgramStratege : PayStratege {
    var mResult: Map<*, *>? = null
    var mLister: JPay.JPayListener? = null
    var mIsPayAgain = false
    var mDialog: SoftReference<ConfirmDialog>? = null

    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        mLister = lister
        mResult = result
        // If the map or a key is missing, toString turns the null into the string "null", which is
        // then passed on as the username or URL.
        var data = result?.get("jtgWxApplet") as Map<*, *>?
        if (!RouteParseUtils.dispatchMinProgram(context,
                data?.get("wxAppletUsername").toString(),
                data?.get("wxAppletUrl").toString(), if (AppSettings.store.isCustomUrl()) 2 else 0)) {
            //小程序不可用，提示低版本升级
            ToastUtils.showLong("微信版本过低,请更新微信版本或使用其他方式支付")
            // On a failed dispatch only the toast appears: the listener gets no callback and no
            // dialog is created.
            return
        }
        val confirmDialog = ConfirmDialog(context, "请确认是否支付完成",
                "如果您已支付，请点击“我已支付”按钮", "重新支付", "我已支付")
        confirmDialog.setCloseable(false)
        confirmDialog.setOnConfirmListener {
            mLister?.onPaySuccess()
            mIsPayAgain = true
        }
        confirmDialog.setOnCancelListener {
            mLister?.onPaySuccess()
            mIsPayAgain = false
        }
        mDialog = SoftReference(confirmDialog)
        // Set before show so isPayAgain is true while the dialog is open. Only the cancel listener
        // sets it back to false.
        mIsPayAgain = true
        confirmDialog.show()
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

    fun payAgain() {
    }
}
