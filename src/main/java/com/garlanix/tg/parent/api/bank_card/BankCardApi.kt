/*
 * Declares Retrofit endpoints for listing, binding and unbinding bank cards, sending and checking
 * SMS codes, looking up card and bank info, listing payment channels and ads, checking a pay
 * order's status, and reading or saving a bank account. Each method returns an RxJava 1 Observable
 * built by Retrofit, so the Retrofit instance needs an RxJava call adapter and a converter for
 * these response wrappers. Most responses come in a Result wrapper; the last three use HttpResult
 * instead.
 */
package com.garlanix.tg.parent.api.bank_card

import com.garlanix.tg.parent.api.mine.wallet.BankAccount
import com.garlanix.tg.parent.model.dt.DtBank
import com.garlanix.tg.parent.ui.bank_card.model.Bank
import com.garlanix.tg.parent.ui.bank_card.model.BankCard
import com.garlanix.tg.parent.ui.bank_card.model.Verify
import com.garlanix.tg.parent.ui.community.model.BankCardModel
import com.garlanix.tg.parent.ui.community.model.OpenBankModel
import com.garlanix.tg.parent.ui.course.bean.OrderPayStatus
import com.garlanix.tg.parent.ui.pay.model.PaymentAdBean
import com.garlanix.tg.parent.ui.pay.model.PaymentMethodModel
import com.pelratro.soft.httplibrary.bean.HttpResult
import com.pelratro.soft.httplibrary.bean.MultiplePager
import com.pelratro.soft.httplibrary.bean.Result
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segments the base URL has.
 */
interface BankCardApi  {
    @GET("/pay-user-bank/list")
    fun bankCardList(@Query("page") page: Int,@Query("pageSize") pageSize: Int): Observable<Result<MultiplePager<BankCard>>>

    @GET("/pay-user-bank/bank-list")
    fun bankList(@Query("type") type: Int): Observable<Result<List<Bank>>>

    /**
     * The id is put into the URL path, so id 12 requests /pay-user-bank/12.
     */
    @GET("/pay-user-bank/{id}")
    fun bankDetail(@Path("id") id: Int): Observable<Result<BankCard>>

    /**
     * The body is a prebuilt OkHttp RequestBody, so Retrofit sends it as is and the caller picks
     * its encoding and content type.
     */
    @POST("/pay-user-bank/save-send-sms")
    fun saveSendSms(@Body data: RequestBody): Observable<Result<Verify>>

    @POST("/pay-user-bank/bind")
    fun bindBankCard(@Body data: RequestBody): Observable<Result<Any>>

    @POST("/pay-user-bank/unbind")
    fun unbindBankCard(@Query("id") id: Int): Observable<Result<Any>>


    /**
     * Both values travel as query parameters, for example ?code=123456&payOrderId=7.
     */
    @POST("/common/joinpay/verify-sms-code")
    fun verifySmsCode(@Query("code") code: String, @Query("payOrderId") payOrderId: Int): Observable<Result<Any>>

    @GET("/account/bank-account-v2/support-bank/search-by-card")
    fun openBankCardInfo(@Query("cardNo") cardNo: String): Observable<Result<OpenBankModel.OpenBank>>

    @POST("/cmbc/quick/pay/bind/bank/band-bank-card")
    fun minShengbindBankCard(@Body data: RequestBody): Observable<Result<BankCardModel>>

    @POST("/cmbc/quick/pay/bind/bank/band-bank-card/sms-receipt")
    fun minShengbindBankCardSMS(@Body data: RequestBody): Observable<Result<Any>>

    @POST("/cmbc/quick/pay/bind/bank/overpayment/sms-receipt")
    fun minShengbindBankCardPaySMS(@Body data: RequestBody): Observable<Result<Any>>

    @POST("/cmbc/quick/pay/bind/bank/overpayment/sms/re-send")
    fun minShengbindBankCardPayReSMS(@Body data: RequestBody): Observable<Result<Any>>

    @GET("/payment/get-adList-by-App")
    fun getPaymentAdList(): Observable<Result<PaymentAdBean>>

    @GET("/payment/index-v2")
    fun getChannelList(@Query("orderNo") orderNo: String, @Query("payType") payType: String): Observable<Result<PaymentMethodModel>>

    /**
     * payOrderId is URL-encoded and put into the path in place of {payOrderId}.
     */
    @GET("/payment/pay-order/{payOrderId}")
    fun getPayStatus(@Path("payOrderId") payOrderId: String?): Observable<Result<OrderPayStatus>>

    // 提现银行卡（钱包）
    @GET("/account/getBankAccount")
    fun getBankAccount(): Observable<HttpResult<BankAccount>>

    @POST("/account/saveBankAccount")
    fun saveBankAccount(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<HttpResult<Any>>

    @GET("/account/queryDtBanks")
    fun queryDtBanks(): Observable<HttpResult<List<DtBank>>>
}
