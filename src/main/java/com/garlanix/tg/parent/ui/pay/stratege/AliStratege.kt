/*
 * Runs an Alipay payment. startPay takes the "aliPayApp" entry from the order map and passes its
 * string form to PayTask.payV2 on an IO thread. The returned status is then mapped on the main
 * thread to the listener's success, cancel or error callback. The listener and map sit in
 * singleton fields, so each call replaces the last ones, and release clears the listener so later
 * results go nowhere.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity
import android.text.TextUtils

import com.alipay.sdk.app.PayTask
import com.renlatro.JPay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * @Description: 支付宝支付策略
 */
object AliStratege : PayStratege {
    const val PAY_ERROR = 1

    var mResult: Map<*, *>? = null
    var mLister: JPay.JPayListener? = null

    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        mLister = lister
        mResult = result
        val aliPayApp = result?.get("aliPayApp")
        // A null map and a missing key both end here with error code 7, and no payment task
        // starts.
        if (aliPayApp == null) {
            mLister?.onPayError(7, "参数异常")
            return
        }
        aliPay(aliPayApp.toString(), context)
    }

    override fun dismissDialog() {

    }

    override fun isPayAgain(): Boolean {
        return false
    }

    override fun release() {
        mLister = null
    }

    private fun aliPay(payParam: String, context: Activity) {
        Observable.create<Map<String, String>> { emitter ->
            val alipay = PayTask(context)
            // The map is emitted once and onComplete is never called, so only the first result
            // reaches the subscriber.
            emitter.onNext(alipay.payV2(payParam, true))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            val payResult = result
            Timber.e("支付结果:$payResult")
            val resultInfo = payResult["result"]
            val resultStatus = payResult["resultStatus"]
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                mLister?.onPaySuccess()
            } else if (TextUtils.equals(resultStatus, "6001")) {
                mLister?.onPayCancel()
            } else {
                mLister?.onPayError(PAY_ERROR, "订单支付失败")
            }
        }) { t ->
            Timber.e("支付失败" + t.message)
            mLister?.onPayError(PAY_ERROR, "订单支付失败")
        }
    }
}
