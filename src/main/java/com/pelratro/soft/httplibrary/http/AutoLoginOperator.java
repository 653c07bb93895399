/*
 * Passes each upstream item on unless it is an IHttpResult reporting an expired login, in which
 * case the auto-login observable runs instead. A forwarded item is followed at once by downstream
 * completion, so only the first item reaches the downstream. On expiry the downstream always ends
 * with an error: LoginSucceedThrowable if the re-login code succeeded, ReLoginFailedThrowable if
 * not, or the auto-login error itself. HttpSubscribe logs the account out on
 * ReLoginFailedThrowable.
 */
package com.pelratro.soft.httplibrary.http;

import com.pelratro.soft.httplibrary.bean.IHttpResult;

import rx.Observable;
import rx.Subscriber;

/**
 * 自动登录操作类
 *
 * @param <T> 请求返回的结果类型
 */
public class AutoLoginOperator<T> implements Observable.Operator<T, T> {

    /**
     * Re-login request run on expiry; when null, an expired result ends the stream with a
     * RuntimeException asking for it to be set.
     */
    private Observable<IHttpResult> autoLoginObservable;

    public AutoLoginOperator(Observable<IHttpResult> autoLoginObservable) {
        this.autoLoginObservable = autoLoginObservable;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> downstream) {
        return new Subscriber<T>() {

            // Upstream completion is not forwarded; downstream completion comes only from onNext
            // or from the error paths.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!downstream.isUnsubscribed()) {
                    downstream.onError(e);
                }
            }

            @Override
            public void onNext(final T t) {
                try {
                    if (downstream.isUnsubscribed()) return;
                    if (t instanceof IHttpResult) {
                        if (((IHttpResult) t).isLoginInvalidate()) { //登录过期
                            if (autoLoginObservable == null) {
                                downstream.onError(new RuntimeException("请设置自动登录操作"));
                                return;
                            }
                            // The re-login runs on the io scheduler and its outcome is delivered
                            // on the Android main thread, so the downstream gets the resulting
                            // error there.
                            autoLoginObservable.subscribeOn(rx.schedulers.Schedulers.io())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<IHttpResult>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            downstream.onError(e);
                                        }

                                        @Override
                                        public void onNext(IHttpResult httpResult) {

                                            // Even a successful re-login ends the original request
                                            // with LoginSucceedThrowable; the original request is
                                            // not replayed here.
                                            if (httpResult.isCodeSucceed()) { //自动登录成功
                                                downstream.onError(new LoginSucceedThrowable());
                                            } else {  //自动登录失败
                                                downstream.onError(new ReLoginFailedThrowable());
                                            }

                                        }
                                    });
                        } else { //返回真实结果
                            downstream.onNext(t);
                            downstream.onCompleted();
                        }
                    } else { //不需要自动登录判断
                        downstream.onNext(t);
                        downstream.onCompleted();
                    }
                } catch (Exception e) {
                    // An exception while forwarding is printed and swallowed, so the downstream
                    // then gets neither item nor error.
                    e.printStackTrace();
                }
            }
        };
    }

}
