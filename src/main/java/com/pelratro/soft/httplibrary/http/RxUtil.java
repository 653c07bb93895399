/*
 * Rx helpers for HTTP calls. rxHttpSchedulerHelper wraps a request Observable so that
 * AutoLoginOperator, fed by autoLogin, handles expired logins, and retry repeats the request after
 * a LoginSucceedThrowable.
 */
package com.pelratro.soft.httplibrary.http;

import com.pelratro.soft.httplibrary.AccountManager;
import com.pelratro.soft.httplibrary.bean.IHttpResult;
import com.pelratro.soft.httplibrary.bean.LoginModelUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtil {

    /**
     * io 线程请求、主线程回调；登录失效时自动登录，成功后重发一次请求，失败以 ReLoginFailedThrowable 结束
     */
    public static <T> Observable.Transformer<T, T> rxHttpSchedulerHelper() {
        // retry's attempt count starts at 1, so the predicate allows only one resubscription. A
        // second login success in a row ends the stream with that throwable.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new AutoLoginOperator<T>(autoLogin()))
                // retry once after the automatic login succeeded
                .retry((attempt, throwable) -> throwable instanceof LoginSucceedThrowable && attempt == 1);
    }

    // 自动登录只在登录失效时才订阅；成功时把登录 model 交给 LoginModelUtil 的监听者
    private static Observable<IHttpResult> autoLogin() {
        return Observable.defer(AccountManager::autoLogin).doOnNext(result -> {
            if (result.isCodeSucceed()) {
                LoginModelUtil.INSTANCE.onLoginModel(result.getResult());
            }
        });
    }
}
