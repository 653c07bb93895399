/*
 * Starts a payment by opening a WeChat mini program page that carries the server's payment data,
 * then shows a confirmation dialog that cannot be cancelled. All state lives in this singleton:
 * the listener, the last result, the dialog and the pay-again flag. startPay must run first so
 * that payAgain has a stored result. release clears the listener and closes the dialog.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity
import android.app.Dialog
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.renlatro.JPay
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils
import java.lang.ref.SoftReference

object WxMiniProgramStratege:PayStratege {

    /**
     * Kept so payAgain can relaunch the same payment without a new result; nothing here clears it.
     */
    var mResult: Map<*, *>? = null
    var mLister:JPay.JPayListener?=null
    /**
     * Held softly, so dismissDialog finds nothing if the dialog was already collected.
     */
    var mDialog:SoftReference<ConfirmDialog>?=null
    var mIsPayAgain:Boolean = false

    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        mLister = lister
        mResult = result
        val jpapp3pay = result?.get("jpapp3pay")
        // The !! throws if the result is null or has no "jpapp3pay" entry.
        val map = (jpapp3pay as Map<*, *>?)!!
        val ghid =StringUtils.objToString(map["original_id"])
        // The whole jpapp3pay map is sent as JSON in the page query, e.g. {original_id=x} becomes
        // rc_result={"original_id":"x"}.
        val page = "pages/payIndex/payIndex?rc_result=${GsonUtils.toJson(jpapp3pay)}"
        if (!RouteParseUtils.dispatchMinProgram(context,ghid,page,0)){
            ToastUtils.showLong("微信版本过低,请更新微信版本或使用其他方式支付")
        }else{
            val createDialog = ConfirmDialog(context, "请确认是否支付完成", "如果您已支付，请点击“我已支付”按钮", "重新支付", "我已支付")
            createDialog.setCancelEnabled(false)
            createDialog.onPayAgain {
                mLister?.onPaySuccess()
                mIsPayAgain = true
            }
            createDialog.onPaid {
                mLister?.onPaySuccess()
                mIsPayAgain = false
            }
            mDialog = SoftReference<ConfirmDialog>(createDialog)
            // Set before the dialog is shown, so isPayAgain stays true until onPaid runs.
            mIsPayAgain = true
            createDialog.show()
        }
    }

    override fun dismissDialog() {
        mDialog?.let {
            val dialog: Dialog? = it.get()
            if (dialog!=null&&dialog.isShowing){
                dialog.dismiss()
            }
        }
        // Cleared even when the dialog was not showing.
        mDialog = null
    }

    override fun release() {
        mLister = null
        dismissDialog()
    }

    override fun isPayAgain(): Boolean {
        return mIsPayAgain
    }

    /**
     * Uses the application context instead of an Activity, and does nothing when no result was
     * stored.
     */
    fun payAgain() {
        mResult?.let {
            val jpapp3pay = it.get("jpapp3pay")
            val map = (jpapp3pay as Map<*, *>?)!!
            val ghid =StringUtils.objToString(map["original_id"])
            val page = "pages/payIndex/payIndex?rc_result=${GsonUtils.toJson(jpapp3pay)}"
            if (!RouteParseUtils.dispatchMinProgram(BaseApplication.getAppContext(),ghid,page,0)){
                ToastUtils.showLong("微信版本过低,请更新微信版本或使用其他方式支付")
            }
        }
    }
}
