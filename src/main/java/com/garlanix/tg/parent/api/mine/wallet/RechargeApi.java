package com.garlanix.tg.parent.api.mine.wallet;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 充值接口
 */
public interface RechargeApi {

    /**
     * 充值下单，result 为支付参数
     */
    @POST("/account/fundOrder")
    Observable<HttpResult<Map>> getAccount(@Query("amount") Double amount, @Query("oChannel") Integer oChannel);
}
