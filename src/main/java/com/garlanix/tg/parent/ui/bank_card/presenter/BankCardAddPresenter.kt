/*
 * Drives the add-card screen in two steps. sendVerifyCode validates the form, posts every card and
 * holder field to saveSendSms, and keeps the returned Verify in mVerify. saveBankCard validates
 * again, requires that mVerify, and posts only its id plus the typed code to bindBankCard. So a
 * successful send must come before saving. Each request shows a loading dialog, hides it in both
 * callbacks, and reports the outcome through onSendListener or onBindListener.
 */
package com.garlanix.tg.parent.ui.bank_card.presenter

import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.api.bank_card.BankCardApi
import com.garlanix.tg.parent.common.mvp.BasePresenter3
import com.garlanix.tg.parent.ui.bank_card.contract.BankCardAddContract
import com.garlanix.tg.parent.ui.bank_card.model.Bank
import com.garlanix.tg.parent.ui.bank_card.model.Verify
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers
import okhttp3.RequestBody
import java.util.HashMap
import java.util.Objects
import javax.inject.Inject

class BankCardAddPresenter @Inject constructor(
    val api: BankCardApi
) : BasePresenter3<BankCardAddContract.View>(), BankCardAddContract.Presenter {
    /**
     * 验证信息
     */
    var mVerify: Verify? = null

    /**
     * json 换成 requestBody
     * @param jsonMap
     */
    private fun jsonMap2ReqBody(jsonMap: Map<String, Any?>): RequestBody {
        // Both request methods build their JSON body through this single helper, passing the map
        // unchanged to generalRequestBody.
        return generalRequestBody(jsonMap)
    }

    /**
     * 校验绑定信息
     */
    override fun check(
        bank: Bank?,
        bankType: Int,
        name: String,
        cert: String,
        certNumb: String,
        bankNumb: String,
        cardValid: String,
        cvv: String,
        phone: String,
        verify: String,
        isCode: Boolean,
        isShowToast: Boolean
    ): Boolean {
        // A null bank throws NullPointerException here with the message "bank is null", before any
        // toast is shown, instead of making check return false.
        Objects.requireNonNull(bank, "bank is null")

        // Branches are tested top to bottom and the first empty field ends the check. For example,
        // with both name and phone empty, only the name prompt appears. cvv is never examined.
        when {
            name.isEmpty() -> {
                if (isShowToast)
                    mView.showToast("请输入姓名")
                return false
            }
            cert.isEmpty() -> {
                if (isShowToast)
                    mView.showToast("请选择证件类型")
                return false
            }
            certNumb.isEmpty() -> {
                if (isShowToast)
                    mView.showToast("请输入证件号")
                return false
            }
            bankNumb.isEmpty() -> {
                if (isShowToast)
                    mView.showToast("请输入卡号")
                return false
            }
            // Only bankType 2 requires an expiry date; any other type passes with cardValid empty.
            bankType == 2 && cardValid.isEmpty() -> {
                if (isShowToast)
                    mView.showToast("请选择信用卡有效期")
                return false
            }
            phone.isEmpty() -> {
                if (isShowToast)
                    mView.showToast("请输入手机号码")
                return false
            }
            // The code is demanded only when isCode is true. saveBankCard sets it, while
            // sendVerifyCode leaves isCode and isShowToast at their declared defaults.
            isCode && verify.isEmpty() -> {
                if (isShowToast)
                    mView.showToast("请输入验证码")
                return false
            }
        }

        // Reaching here means every required field for this bankType and isCode combination is
        // non-empty.
        return true
    }

    /**
     * 保存银行信息
     */
    override fun saveBankCard(
        bank: Bank?,
        bankType: Int,
        name: String,
        cert: String,
        certNumb: String,
        bankNumb: String,
        cardValid: String,
        cvv: String,
        phone: String,
        verify: String
    ) {
        // The literal true is the eleventh positional argument, so it binds to isCode and makes
        // the verification code mandatory for binding.
        if (check(
                bank,
                bankType,
                name,
                cert,
                certNumb,
                bankNumb,
                cardValid,
                cvv,
                phone,
                verify,
                true
            )
        ) {
            // mVerify is set only by a successful sendVerifyCode. Without it there is no id to
            // bind against, so the request is not sent. This toast goes through ToastUtils rather
            // than mView.
            if (mVerify == null) {
                ToastUtils.showLong("请发送验证码")
                return
            }
            // The bind body carries just two keys. The card and holder details travelled with the
            // SMS request and are tied to it by the verify id.
            val map = HashMap<String, Any?>()
            map["id"] = mVerify?.id
            map["code"] = verify

            val body = jsonMap2ReqBody(map)

            mView.showLoadingDialog("")
            addSubscribe(
                api.bindBankCard(body)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(object : HttpSubscribe<Result<Any>>() {
                        override fun onFailed(e: Throwable?) {
                            mView.dismissLoadingDialog()
                            // Uses the error's message, falling back to "绑定失败" when the throwable
                            // or its message is null.
                            mView.showToast(e?.message ?: "绑定失败")
                            mView.onBindListener(false)
                        }

                        override fun onSucceed(response: Result<Any>?) {
                            mView.dismissLoadingDialog()
                            mView.showToast("绑定成功")
                            mView.onBindListener(true)
                        }
                    })
            )
        }
    }

    /**
     * 发送验证码
     * @param bank
     * @param bankType
     * @param name
     * @param cert
     * @param certNumb
     * @param bankNumb
     * @param cardValid
     * @param cvv
     * @param phone
     */
    override fun sendVerifyCode(
        bank: Bank?,
        bankType: Int,
        name: String,
        cert: String,
        certNumb: String,
        bankNumb: String,
        cardValid: String,
        cvv: String,
        phone: String,
        verify: String
    ) {
        if (check(
                bank,
                bankType,
                name,
                cert,
                certNumb,
                bankNumb,
                cardValid,
                cvv,
                phone,
                verify
            )
        ) {
            val map = HashMap<String, Any?>()
            // Null on the first send. On a resend it repeats the id from the previous successful
            // send.
            map["id"] = mVerify?.id
            map["bankType"] = bankType
            // Sends an empty string when the bank's id is null.
            map["bankId"] = bank?.id?.toString() ?: ""
            map["idType"] = cert
            map["idNo"] = certNumb
            map["accountName"] = name
            map["accountNo"] = bankNumb
            map["accountPhone"] = phone

            // Expiry and CVV are added only for bankType 2, giving 10 keys instead of 8.
            if (bankType == 2) {
                map["cardExpirationDate"] = cardValid
                map["cardCvvCode"] = cvv
            }

            val body = jsonMap2ReqBody(map)

            mView.showLoadingDialog("")
            addSubscribe(
                api.saveSendSms(body)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(object : HttpSubscribe<Result<Verify>>() {
                        override fun onFailed(e: Throwable?) {
                            mView.dismissLoadingDialog()
                            mView.showToast(e?.message ?: "发送失败")
                            mView.onSendListener(false)
                        }

                        override fun onSucceed(response: Result<Verify>?) {
                            mView.dismissLoadingDialog()
                            mView.showToast("发送成功")
                            // If the response carries no result, mVerify becomes null even though
                            // success was shown, and saveBankCard will then ask for a code to be
                            // sent again.
                            mVerify = response?.result
                            mView.onSendListener(true)
                        }
                    })
            )
        }
    }

}
