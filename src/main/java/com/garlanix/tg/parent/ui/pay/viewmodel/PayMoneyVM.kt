/*
 * Backs a payment screen: it lists bound bank cards and payment channels, builds the pay-parameter
 * request, checks payment status, runs the SMS steps for card binding and payment, and loads ads,
 * a recommendation feed and like or collect actions. Every method makes a fresh MutableLiveData,
 * starts one request and returns that LiveData at once, so the result arrives later. Callers must
 * observe the returned instance, and each call sends a new request. Most results are wrapped in
 * ComponentResponseBean as a success flag, an optional payload and an optional error. Some calls
 * go through Rx subscriptions on ApiFactory's bank card API, and others go through coroutines on
 * viewModelScope that call the shared repository.
 */
package com.garlanix.tg.parent.ui.pay.viewmodel

import android.app.Application
import android.content.DialogInterface

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.bank_card.model.BankCard
import com.garlanix.tg.parent.ui.community.model.BankCardModel
import com.garlanix.tg.parent.ui.community.model.OpenBankModel
import com.garlanix.tg.parent.ui.course.bean.OrderPayStatus
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.garlanix.tg.parent.ui.pay.model.BankAccountModel
import com.garlanix.tg.parent.ui.pay.model.ChannelModel
import com.garlanix.tg.parent.ui.pay.model.PaymentAdBean
import com.garlanix.tg.parent.ui.pay.model.PaymentMethodModel
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.pelratro.soft.httplibrary.bean.MultiplePager
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers

import kotlinx.coroutines.launch

class PayMoneyVM(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use and then shared by the coroutine-based calls: getPayParams,
     * getPaymentAdList, likeOrCollection and listByUserRecommend.
     */
    val repository: MainRepository by lazy { MainRepository() }

    fun getBankCardList(): MutableLiveData<ComponentResponseBean<ArrayList<BankCard>>> {
        val liveData =
            MutableLiveData<ComponentResponseBean<ArrayList<BankCard>>>()
        val request = ApiFactory.getBankCardApi().bankCardList(0, 100)
        // setValue has to run on the main thread, so these callbacks depend on the scheduler from
        // RxSchedulers.ioMain() delivering there.
        request.compose(RxSchedulers.ioMain())
            .subscribe(object : HttpSubscribe<Result<MultiplePager<BankCard>>>() {
                // Failure only shows a toast and never sets a value, so observers see no emission
                // at all in that case.
                override fun onFailed(e: Throwable?) {
                    ToastUtils.showLong(e?.message ?: "获取绑定的银行卡失败")
                }

                override fun onSucceed(response: Result<MultiplePager<BankCard>>?) {
                    // A null response, null result or null list all become an empty list, so a
                    // success always carries a non-null list, which may be empty.
                    val list = response?.result?.list ?: arrayListOf()
                    liveData.setValue(ComponentResponseBean(true, list))
                }
            })
        return liveData
    }

    fun getChannelList(orderId: String,payType: String): MutableLiveData<ComponentResponseBean<PaymentMethodModel>> {
        val liveData =
            MutableLiveData<ComponentResponseBean<PaymentMethodModel>>()
        val request = ApiFactory.getBankCardApi().getChannelList(orderId,payType)
        request.compose(RxSchedulers.ioMain())
            .subscribe(object : HttpSubscribe<Result<PaymentMethodModel>>() {
                override fun onFailed(e: Throwable?) {
                    // Unlike the card list call, failure here both posts a false bean that holds
                    // the exception and shows the message as a short toast.
                    val responseBean:ComponentResponseBean<PaymentMethodModel> = ComponentResponseBean(false, e = e)
                    liveData.setValue(responseBean)
                    ToastHelper.showShortToast(e?.message)
                }

                override fun onSucceed(response: Result<PaymentMethodModel>?) {
                    // A success can still carry a null payload when the server's result field is
                    // missing.
                    val responseBean:ComponentResponseBean<PaymentMethodModel> = ComponentResponseBean(true, response?.result)
                    liveData.setValue(responseBean)
                }
            })
        return liveData
    }

    fun getOpenBankCardInfo(cardNo : String):MutableLiveData<ComponentResponseBean<OpenBankModel.OpenBank>> {
        val openBankCardSmsLiveData =
            MutableLiveData<ComponentResponseBean<OpenBankModel.OpenBank>>()

        val request = ApiFactory.getBankCardApi().openBankCardInfo(cardNo)
        // Nothing is shown to the user on either outcome; the observer decides how to react to a
        // false bean or a null payload.
        request.compose(RxSchedulers.ioMain())
            .subscribe(object : HttpSubscribe<Result<OpenBankModel.OpenBank>?>() {
                override fun onFailed(e: Throwable?) {
                    openBankCardSmsLiveData.setValue(ComponentResponseBean(false, null, e))
                }

                override fun onSucceed(response: Result<OpenBankModel.OpenBank>?) {
                    openBankCardSmsLiveData.setValue(ComponentResponseBean(true, response?.result, null))
                }
            })
        return openBankCardSmsLiveData
    }

    fun getPayParams(orderId: String, payType: Int, totalDeductionAmount: Double?,
                     bankCard: BankAccountModel?, selectChannelModel: ChannelModel?,userPayBankId: Int): MutableLiveData<ComponentResponseBean<Map<*, *>>> {
        val livadata = MutableLiveData<ComponentResponseBean<Map<*, *>>>()

        // The values are of mixed types, and some may be null; generalRequestBody turns the map
        // into the request body.
        val dataMap = HashMap<String, Any?>()
        dataMap["orderId"] = orderId
        // With no selected channel this entry is null, and the type check below also fails.
        dataMap["channelId"] = selectChannelModel?.channelId
        dataMap["payType"] = payType
        // The deduction is sent only when it is positive, and as a string. For example, 12.5 is
        // sent as "12.5", while null or 0.0 leaves the key out.
        if(totalDeductionAmount!=null&&totalDeductionAmount>0){
            dataMap["totalDeductionAmount"] = totalDeductionAmount.toString()
        }
        // When the selected channel has type 3, the card id comes from bankCard and may be null.
        // Otherwise the userPayBankId argument is used only when it is above zero, so 0 or -1
        // leaves the key out.
        if(selectChannelModel?.type==3){
            dataMap["userPayBankId"] = bankCard?.id
        }else{
            if(userPayBankId>0){
                dataMap["userPayBankId"] = userPayBankId
            }
        }

        // The repository returns a finished bean. Because the coroutine is tied to viewModelScope,
        // clearing the ViewModel cancels it and the value is then never set.
        viewModelScope.launch {
            livadata.value = repository.getPayParams(generalRequestBody(dataMap))
        }
        return livadata
    }


    /**
     * 获取支付状态
     */
    fun getPayStatus(payOrderId: String?): MutableLiveData<ComponentResponseBean<OrderPayStatus?>> {
        val liveData =
            MutableLiveData<ComponentResponseBean<OrderPayStatus?>>()
        // payOrderId may be null and is passed to the API unchanged.
        val request = ApiFactory.getBankCardApi().getPayStatus(payOrderId)
        request.compose(RxSchedulers.ioMain())
            .subscribe(object : HttpSubscribe<Result<OrderPayStatus>?>() {
                // This override takes a non-null Throwable, while the other callbacks in this
                // class take a nullable one.
                override fun onFailed(e: Throwable) {
                    liveData.setValue(ComponentResponseBean(false, e))
                }

                override fun onSucceed(response: Result<OrderPayStatus>?) {
                    // The payload type is nullable, so a success with a missing status object
                    // still arrives as a true bean.
                    liveData.setValue(ComponentResponseBean(true, response?.result))
                }
            })
        return liveData
    }

    /**
     * 获取支付界面广告
     */
    fun getPaymentAdList(): MutableLiveData<ComponentResponseBean<PaymentAdBean>> {
        val liveData = MutableLiveData<ComponentResponseBean<PaymentAdBean>>()
        viewModelScope.launch {
            // The repository builds the whole response bean itself, with no extra handling here.
            liveData.value = repository.getPaymentAdList()
        }
        return liveData
    }

    /**
     * 点赞 收藏
     */
    fun likeOrCollection(
        postId: Int?,
        status: Int,
        type: Int = 1,
        commentType: Int?
    ): MutableLiveData<ComponentResponseBean<*>> {
        // All four keys are always put in the map, even when postId or commentType is null. type
        // defaults to 1 when the caller leaves it out.
        val dataMap = HashMap<String, Any?>()
        dataMap["postId"] = postId
        dataMap["type"] = type
        dataMap["status"] = status
        dataMap["commentType"] = commentType
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            liveData.value = repository.likeOrCollection(generalRequestBody(dataMap))
        }
        return liveData
    }

    /**
     * 获取推荐位信息流
     */
    fun listByUserRecommend(map: Map<String, Any>): MutableLiveData<ComponentResponseBean<ArticlePageBean>> {
        val liveData = MutableLiveData<ComponentResponseBean<ArticlePageBean>>()
        viewModelScope.launch {
            // The caller's map goes to the repository as given, without the generalRequestBody
            // wrapping the other coroutine calls use.
            liveData.value = repository.listByUserRecommend(map)
        }
        return liveData
    }

    /**
     * 敏盛绑定银行卡
     */
    fun minShengBindBankCard(        collectionChannelId: String,
                                     cardholder: String,
                                     cardholderIdType: String,
                                     cardholderIdCard: String,
                                     bankCardName: String,
                                     bankCardNumber: String,
                                     reservedPhone: String,
                                     bankId: String
    ): MutableLiveData<ComponentResponseBean<BankCardModel>> {
        // All eight fields are non-null strings, and each one is always sent under its own key.
        val params = HashMap<String, Any>()
        params["collectionChannelId"] = collectionChannelId
        params["cardholder"] = cardholder
        params["cardholderIdType"] = cardholderIdType
        params["cardholderIdCard"] = cardholderIdCard
        params["bankCardName"] = bankCardName
        params["bankCardNumber"] = bankCardNumber
        params["reservedPhone"] = reservedPhone
        params["bankId"] = bankId

        val requestBody = generalRequestBody(params)
        val liveData = MutableLiveData<ComponentResponseBean<BankCardModel>>()
        // Both outcomes post a bean without any toast. The returned BankCardModel is what a later
        // SMS check for card binding would use.
        val request = ApiFactory.getBankCardApi().minShengbindBankCard(requestBody)
        request.compose(RxSchedulers.ioMain())
            .subscribe(object : HttpSubscribe<Result<BankCardModel>?>() {
                override fun onFailed(e: Throwable?) {
                    liveData.setValue(ComponentResponseBean(false, null, e))
                }

                override fun onSucceed(response: Result<BankCardModel>?) {
                    liveData.setValue(ComponentResponseBean(true, response?.result, null))
                }
            })
        return liveData
    }

    /**
     * （敏盛支付）重新发送短信
     */
    fun minShengBindBankCardPayReSMS( payOrderId: String): MutableLiveData<ComponentResponseBean<Any>> {
        val params = HashMap<String, Any>()
        params["payOrderId"] = payOrderId

        val requestBody = generalRequestBody(params)
        val liveData = MutableLiveData<ComponentResponseBean<Any>>()
        val request =
            ApiFactory.getBankCardApi().minShengbindBankCardPayReSMS(requestBody)
        request.compose(RxSchedulers.ioMain())
            .subscribe(object : HttpSubscribe<Result<Any>?>() {
                override fun onFailed(e: Throwable?) {
                    // Failure to resend shows the error message, or a fixed fallback text when the
                    // message is null, before posting false.
                    ToastHelper.showShortToast(e?.message ?: "获取验证码失败")
                    liveData.setValue(ComponentResponseBean(false, null, e))
                }

                override fun onSucceed(response: Result<Any>?) {
                    liveData.setValue(ComponentResponseBean(true, response?.result, null))
                }
            })
        return liveData
    }

    /**
     * （敏盛支付）验证码支付
     */
    fun minShengBindBankCardPaySMS( payOrderId : String,verifyMsg : String): MutableLiveData<ComponentResponseBean<Any>> {
        // The order id and the code the user typed are sent together. A failure posts the
        // exception with no toast, so the caller must show any error.
        val params = HashMap<String, Any>()
        params["payOrderId"] = payOrderId
        params["verifyMsg"] = verifyMsg

        val requestBody = generalRequestBody(params)
        val liveData = MutableLiveData<ComponentResponseBean<Any>>()
        val request =
            ApiFactory.getBankCardApi().minShengbindBankCardPaySMS(requestBody)
        request.compose(RxSchedulers.ioMain())
            .subscribe(object : HttpSubscribe<Result<Any>?>() {
                override fun onFailed(e: Throwable?) {
                    liveData.setValue(ComponentResponseBean(false, null, e))
                }

                override fun onSucceed(response: Result<Any>?) {
                    liveData.setValue(ComponentResponseBean(true, response?.result, null))
                }
            })
        return liveData
    }


    /**
     * （敏盛支付）绑卡验证码校验
     */
    fun minShengBindBankCardSMS( quickPayBandBankCardId : String,verifyMsg : String): MutableLiveData<ComponentResponseBean<Any>> {
        val params = HashMap<String, Any>()
        // The key is quickPayBandBankCardId, spelled exactly as here, and it is sent along with
        // the user's code to confirm the binding.
        params["quickPayBandBankCardId"] = quickPayBandBankCardId
        params["verifyMsg"] = verifyMsg

        val requestBody = generalRequestBody(params)
        val liveData = MutableLiveData<ComponentResponseBean<Any>>()
        val request =
            ApiFactory.getBankCardApi().minShengbindBankCardSMS(requestBody)
        request.compose(RxSchedulers.ioMain())
            .subscribe(object : HttpSubscribe<Result<Any>?>() {
                override fun onFailed(e: Throwable?) {
                    liveData.setValue(ComponentResponseBean(false, null, e))
                }

                override fun onSucceed(response: Result<Any>?) {
                    liveData.setValue(ComponentResponseBean(true, response?.result, null))
                }
            })
        return liveData
    }



    /**
     * 银联校验验证码
     */
    fun unionPayCheckCode(dialog: DialogInterface,code :String,payOrderId: Int): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // blankj's StringUtils.isEmpty is true for null or a zero-length string, so "" stops here.
        // It sets false at once and sends no request, but a string of only spaces is still sent.
        if(StringUtils.isEmpty(code)){
            liveData.value = false
            ToastUtils.showLong("请输入验证码")
            return liveData
        }
        val request = ApiFactory.getBankCardApi().verifySmsCode(code,payOrderId)
        request.compose(RxSchedulers.ioMain())
            .subscribe(object : HttpSubscribe<Result<Any>>() {
                override fun onFailed(e: Throwable?) {
                    // On failure the dialog stays open, so the user can enter the code again.
                    ToastUtils.showLong(e?.message ?: "支付失败")
                    liveData.setValue(false)
                }
                override fun onSucceed(response: Result<Any>?) {
                    // The dialog is dismissed only after the server accepts the code, and before
                    // the confirmation toast and the true value.
                    dialog.dismiss()
                    ToastUtils.showLong("订单已支付")
                    liveData.setValue(true)
                }
            })
        return liveData
    }

}
