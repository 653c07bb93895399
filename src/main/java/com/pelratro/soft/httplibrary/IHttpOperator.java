/*
 * Callbacks that AccountManager delegates to for automatic login and its failure.
 */
package com.pelratro.soft.httplibrary;

import rx.Observable;

public interface IHttpOperator<T> {

    /**
     * 自动登录
     */
    Observable<T> autoLogin();

    /**
     * 自动登录失败时回调
     */
    void onAutoLoginFailed();
}
