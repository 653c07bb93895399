/*
 * Declares the withdrawal calls: a GET that returns the withdrawal settings as a map, and a POST
 * that submits a withdrawal from a free-form body map.
 */
package com.garlanix.tg.parent.api.mine.wallet;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 提现接口
 */
public interface CashApi {

    /**
     * 提现说明，result 的 message 为提示文本
     */
    @GET("/account/getWithdrawalsSetting")
    Observable<HttpResult<Map<String, Object>>> getWithdrawalsSetting();

    @POST("/account/saveWithdrawals")
    Observable<HttpResult> saveWithdrawals(@Body Map<String, Object> body);
}
