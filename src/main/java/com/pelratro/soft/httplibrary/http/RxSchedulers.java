/*
 * applySchedulers builds the single transformer, and every other method returns its result, so all
 * the names behave the same. Apply any of them with compose. None of them adds error handling,
 * retries or result checks.
 */
package com.pelratro.soft.httplibrary.http;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换：在 io 线程请求，在主线程回调。返回的数据外壳原样下传，由订阅者判断成功与否
 * （如 LoginPresenter 把需要验证码的 code 也当作成功）。
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // subscribeOn makes the subscription, and so the request, run on the IO pool. observeOn
        // then delivers onNext, onError and onCompleted on the Android main thread, which also
        // applies to operators placed after the compose.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 调用方使用的其他名字，作用相同
    public static <T> Observable.Transformer<T, T> io() { return applySchedulers(); }
    /**
     * Like io(), this delivers on the main thread, not only subscribes on IO.
     */
    public static <T> Observable.Transformer<T, T> ioMain() { return applySchedulers(); }
    public static <T> Observable.Transformer<T, T> ioToMain() { return applySchedulers(); }
    public static <T> Observable.Transformer<T, T> ioToMainThread() { return applySchedulers(); }
    public static <T> Observable.Transformer<T, T> httpSchedulers() { return applySchedulers(); }
    public static <T> Observable.Transformer<T, T> applyApiSchedulers() { return applySchedulers(); }
    public static <T> Observable.Transformer<T, T> applyHttpSchedulers() { return applySchedulers(); }
    public static <T> Observable.Transformer<T, T> applyResultSchedulers() { return applySchedulers(); }
    public static <T> Observable.Transformer<T, T> applyLoginSchedulers() { return applySchedulers(); }
    /**
     * Shows no loading indicator; it is the same transformer as the others.
     */
    public static <T> Observable.Transformer<T, T> applyLoadingSchedulers() { return applySchedulers(); }
    public static <T> Observable.Transformer<T, T> applyMainSchedulers() { return applySchedulers(); }
    public static <T> Observable.Transformer<T, T> forHttp() { return applySchedulers(); }
    /**
     * Local work also runs on the IO pool, with results delivered on the main thread.
     */
    public static <T> Observable.Transformer<T, T> forLocalTask() { return applySchedulers(); }
    public static <T> Observable.Transformer<T, T> backgroundSchedulers() { return applySchedulers(); }
}
