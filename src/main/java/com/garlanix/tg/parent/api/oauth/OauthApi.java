/*
 * Declares Retrofit endpoints for WeChat login and QR-code authorization. Each returns an RxJava
 * Observable of Result, and its request is sent once that Observable is subscribed.
 */
package com.garlanix.tg.parent.api.oauth;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.pelratro.soft.httplibrary.bean.Result;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 授权登陆
 */

public interface OauthApi {


    /**
     * Sends the WeChat authorization code as a query parameter and parses the response into a
     * UserLoginInfo.
     */
    @GET("/user/quick-login/wechat")
    Observable<Result<UserLoginInfo>> bindWeChat(@Query("code") String code);

    /**
     * 二维码登陆
     * @param number 授权码
     * @return
     */
    @PUT("user-account/code-link-auth/verify-auth-qr-code/auth-number/{auth-number}/")
    Observable<Result> oauthLogin(@Path("auth-number") String number);


    /**
     * Uses the same path as oauthLogin but with DELETE instead of PUT, so the same auth number
     * must be passed to both calls.
     */
    @DELETE("user-account/code-link-auth/verify-auth-qr-code/auth-number/{auth-number}/")
    Observable<Result> deleteOauthNumber(@Path("auth-number") String number);
}
