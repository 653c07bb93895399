/*
 * Intercepts each result of a request stream and, when an IHttpResult reports an invalid login,
 * runs the supplied login observable instead of passing the result on. Values that are not
 * IHttpResult, and results whose login is still valid, are forwarded and followed by onCompleted.
 * After a re-login the downstream subscriber never receives the original value. It always gets
 * onError: a LoginSucceedThrowable once the new token has been given to CommunityManager, or
 * otherwise a ReLoginFailedThrowable or the login error itself.
 */
package com.garlanix.tg.parent.common.base.http;

import com.garlanix.tg.parent.ui.community.CommunityManager;
import com.garlanix.tg.parent.ui.login.bean.WPTokenBean;
import com.pelratro.soft.httplibrary.bean.IHttpResult;
import com.pelratro.soft.httplibrary.http.AutoLoginOperator;
import com.pelratro.soft.httplibrary.http.LoginSucceedThrowable;
import com.pelratro.soft.httplibrary.http.ReLoginFailedThrowable;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CommunityLoginOperator<T> implements Observable.Operator<T, T> {
    private static final String TAG = AutoLoginOperator.class.getSimpleName();
    /**
     * May be null; in that case every invalid-login result becomes a RuntimeException for the
     * subscriber.
     */
    private Observable<IHttpResult> autoLoginObservable; //内部调用登录接口，失败会返回错误

    public CommunityLoginOperator(Observable<IHttpResult> autoLoginObservable) {
        this.autoLoginObservable = autoLoginObservable;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {
        // The returned subscriber wraps the downstream one. Its onCompleted does nothing, because
        // completion is sent from onNext right after each forwarded value.
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
            }
            @Override
            public void onNext(T result) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                if (result instanceof IHttpResult) {
                    IHttpResult httpResult = (IHttpResult) result;
                    if (!httpResult.isLoginInvalidate()) {
                        subscriber.onNext(result);
                        // Completion follows the forwarded value at once, so the stream is treated
                        // as carrying a single response.
                        subscriber.onCompleted();
                        return;
                    }else{
                        //登录失效
                        if(autoLoginObservable == null){
                            subscriber.onError(new RuntimeException("请设置自动登录操作"));
                            return;
                        }
                        // Login runs on the io scheduler and its result is observed on the Android
                        // main thread, so CommunityManager.login and the downstream onError calls
                        // happen there.
                        autoLoginObservable.subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<IHttpResult>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                    }

                                    @Override
                                    public void onNext(IHttpResult loginResult) {
                                        // Success needs a succeeded code, a WPTokenBean result and
                                        // a non-null bean; every other branch reports
                                        // ReLoginFailedThrowable.
                                        if(loginResult.isCodeSucceed()){
                                            if (loginResult.getResult() instanceof WPTokenBean) {
                                                WPTokenBean wpTokenBean = (WPTokenBean) loginResult.getResult();
                                                if (wpTokenBean != null) {
                                                    String token = wpTokenBean.getWpToken();
                                                    CommunityManager.getInstance().login(token);
                                                    // Even after a successful login the subscriber gets
                                                    // onError with LoginSucceedThrowable rather than the
                                                    // original value. The token from getWpToken is
                                                    // passed to CommunityManager first.
                                                    subscriber.onError(new LoginSucceedThrowable());
                                                } else {
                                                    subscriber.onError(new ReLoginFailedThrowable());
                                                }
                                            } else {
                                                subscriber.onError(new ReLoginFailedThrowable());
                                            }
                                        }else{
                                            subscriber.onError(new ReLoginFailedThrowable());
                                        }

                                    }
                                });
                    }
                } else {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            }
        };
    }
}
