/*
 * Base subscriber for HttpResult streams that first reports the server message, then sends each
 * result to onSuccess or onFailed. A result counts as success only when isSuccess is true and the
 * payload is non-null. Otherwise onFailed gets a Throwable with the message, or an empty message
 * when the login has expired. Stream errors are logged under the tag "HttpSubscribe" and also go
 * to onFailed.
 */
package com.pelratro.soft.httplibrary.http;

import android.util.Log;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import rx.Subscriber;

/********************************************************************************
 * <pre>
 * 描     述： 网络请求结果订阅者
 * </pre>
 *******************************************************************************/
public abstract class HttpResultSubscribe<T> extends Subscriber<HttpResult<T>> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("HttpSubscribe", e.getMessage(), e);
        onFailed(e);
    }

    /**
     * 需要对请求返回消息处理，重写该方法处理消息返回结果
     *
     * @param message 返回消息
     */
    public void onMessage(String message) {
    }

    @Override
    public void onNext(HttpResult<T> httpResult) {
        //通知返回的消息
        onMessage(httpResult.getMsg());
        if (httpResult.isSuccess() && httpResult.getResult() != null) {
            onSuccess(httpResult.getResult());
        } else {
            //处理登录失效问题
            Throwable t = httpResult.isLoginInvalidate() ? new Throwable("") : new Throwable(httpResult.getMsg());
            onFailed(t);
        }
    }

    /**
     * 获取订阅结果
     */
    public abstract void onSuccess(T t);

    /**
     * 订阅过程中遇到了错误或者接口处理错误消息
     */
    public void onFailed(Throwable e) {
    }
}
