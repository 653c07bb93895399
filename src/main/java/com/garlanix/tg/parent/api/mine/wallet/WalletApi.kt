/*
 * Declares Retrofit wallet endpoints, each returning an RxJava Observable whose HTTP call runs
 * when subscribed.
 */
package com.garlanix.tg.parent.api.mine.wallet

import com.garlanix.tg.parent.ui.wallet.model.IdCardIdentifyModel
import com.pelratro.soft.httplibrary.bean.HttpResult
import com.pelratro.soft.httplibrary.bean.Result

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Observable

/**
 * 钱包相关接口
 */

interface WalletApi {

    /**
     * moneyId goes out as a query parameter even on this POST; Retrofit leaves the parameter out
     * when it is null.
     */
    @POST("/account/getAccount")
    open fun getAccount(@Query("moneyId") moneyId: Int?): Observable<HttpResult<Account>>?

    @GET("/account/all/wallet/type/v2")
    fun walletType(): Observable<Result<ArrayList<Any>>>

    /**
     * The caller builds the RequestBody, so its content type is set there.
     */
    @POST("/id-card-Identify/upload")
    fun idCardIdentifyUpload(@Body body: RequestBody?): Observable<Result<IdCardIdentifyModel>>

}
