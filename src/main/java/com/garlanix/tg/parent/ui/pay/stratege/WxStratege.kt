/*
 * Starts a payment in JPay's WXPAY mode from a server result, then shows a confirm dialog where
 * the user reports whether the payment finished. The listener, the result, the dialog and the
 * pay-again flag are held in a singleton and shared across calls. startPay fills them, isPayAgain
 * reads the flag, and release drops the listener and closes the dialog.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import com.google.gson.Gson
import com.renlatro.JPay
import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog
import java.lang.ref.SoftReference
import org.json.JSONException
import org.json.JSONObject

object WxStratege:PayStratege{

    var mResult: Map<*, *>? = null
    var mLister:JPay.JPayListener?=null
    var mDialog:SoftReference<ConfirmDialog>?=null
    var mIsPayAgain:Boolean = false

    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        mLister = lister
        mResult = result
        val wxAppUser = result?.get("wxAppUser") as Map<*, *>?
        val json = Gson().toJson(wxAppUser)
        json?.let {
            val jsonObject = try {
                JSONObject(json)
            } catch (e: JSONException) {
                e.printStackTrace()
                mLister?.onPayError(102, "参数异常")
                return
            }
            // optString returns an empty string for a missing key, so absent and empty fields both
            // end in error 102.
            if (TextUtils.isEmpty(jsonObject.optString("appid"))
                || TextUtils.isEmpty(jsonObject.optString("partnerid"))
                || TextUtils.isEmpty(jsonObject.optString("prepayid"))
                || TextUtils.isEmpty(jsonObject.optString("noncestr"))
                || TextUtils.isEmpty(jsonObject.optString("timestamp"))
                || TextUtils.isEmpty(jsonObject.optString("sign"))
            ) {
                mLister?.onPayError(102, "参数异常")
                return
            }
            JPay.getIntance(context).toPay(JPay.PayMode.WXPAY, json, mLister)
            val createDialog = ConfirmDialog(context, "请确认是否支付完成", "如果您已支付，请点击“我已支付”按钮", "重新支付", "我已支付")
            createDialog.setCancelEnabled(false)
            // Both buttons report success, so the caller can tell the two choices apart only
            // through isPayAgain.
            createDialog.onPayAgain {
                mLister?.onPaySuccess()
                mIsPayAgain = true
            }
            createDialog.onPaid {
                mLister?.onPaySuccess()
                mIsPayAgain = false
            }
            // Through the soft reference the dialog may be collected under memory pressure, and
            // then dismissDialog has nothing to close.
            mDialog = SoftReference<ConfirmDialog>(createDialog)
            mIsPayAgain = true
            createDialog.show()
        }?:run{
            mLister?.onPayError(102, "参数异常")
        }

    }


    override fun release() {
        mLister = null
        dismissDialog()
    }


    override fun dismissDialog() {
        mDialog?.let {
            val dialog: Dialog? = it.get()
            if (dialog!=null&&dialog.isShowing){
                dialog.dismiss()
            }
        }
        // The reference is cleared in every case, so a second call does nothing.
        mDialog = null
    }

    override fun isPayAgain(): Boolean {
        return mIsPayAgain
    }
}
