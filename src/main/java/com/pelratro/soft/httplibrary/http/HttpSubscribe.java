/*
 * Sorts request outcomes into onSucceed and onFailed for subclasses. IHttpResult items are judged
 * by isSuccess, and items of any other type always count as success. Stream errors reach onFailed
 * with their message translated by ErrorMessageTranslator. A ReLoginFailedThrowable from
 * AutoLoginOperator also logs the account out.
 */
package com.pelratro.soft.httplibrary.http;

import com.pelratro.soft.httplibrary.AccountManager;
import com.pelratro.soft.httplibrary.bean.IHttpResult;

import org.json.JSONException;

import rx.Subscriber;

/**
 * 处理请求返回数据的订阅者
 *
 * @param <T> 请求返回的结果类型
 */
public abstract class HttpSubscribe<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onFailed(new Throwable(ErrorMessageTranslator.translate(e.getMessage())));
        // onCompleted is called directly after errors and successes; a failed IHttpResult in
        // onNext does not trigger it.
        onCompleted();
        if (e instanceof ReLoginFailedThrowable) { //自动登录失败 退出账号
            AccountManager.logout();
        }
    }

    @Override
    public void onNext(T httpResult) {
        if (httpResult instanceof IHttpResult) {
            if (isSuccess(httpResult)) {
                try {
                    onSucceed(httpResult);
                } catch (JSONException e) {
                    // A JSONException from the subclass is printed, and completion still follows.
                    e.printStackTrace();
                }
                onCompleted();
            } else {
                IHttpResult h = (IHttpResult) httpResult;
                String message = h.getMsg();
                //处理登录失效问题
                ApiThrowable t = h.isLoginInvalidate() ? new ApiThrowable("") : new ApiThrowable(message);
                onFailed(t);
            }
        } else {
            try {
                onSucceed(httpResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            onCompleted();
        }
    }

    protected boolean isSuccess(T t) {
        IHttpResult h = (IHttpResult) t;
        // Either flag is enough, so a result whose isSuccess is false but whose code succeeded
        // still counts as success.
        return h.isSuccess() || h.isCodeSucceed();
    }

    /**
     * 返回成功的回调结果
     *
     * @param o 请求返回的结果
     */
    public abstract void onSucceed(T o) throws JSONException;

    public abstract void onFailed(Throwable throwable);
}
