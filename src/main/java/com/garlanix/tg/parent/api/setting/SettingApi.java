/*
 * Declares the two account-exit calls: a GET that logs the user out, answered with HttpResult, and
 * a DELETE that destroys the account, answered with Result; both are delivered as rx Observables.
 */
package com.garlanix.tg.parent.api.setting;

import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import retrofit2.http.DELETE;
import retrofit2.http.GET;

import rx.Observable;

public interface SettingApi {

    /**
     * 退出登录
     *
     * @return
     */
    @GET("/user/logout")
    Observable<HttpResult> exit();

    /**
     * 账号注销接口
     *
     * @return
     */
    @DELETE("user/destroyed")
    Observable<Result> writtenOff();
}
