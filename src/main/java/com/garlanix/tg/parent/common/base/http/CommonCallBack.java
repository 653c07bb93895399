/*
 * Subscriber for ComponentResponse bodies that sends each body to onSucceed or onFailed based on
 * its string code. When built with a BaseView, it shows a loading dialog in onStart and dismisses
 * it in onCompleted or onError.
 */
package com.garlanix.tg.parent.common.base.http;

import android.text.TextUtils;

import com.garlanix.tg.parent.common.mvp.BaseView;
import com.pelratro.soft.httplibrary.AccountManager;
import com.pelratro.soft.httplibrary.http.ReLoginFailedThrowable;

import rx.Subscriber;

public abstract class CommonCallBack<T extends ComponentResponse> extends Subscriber<T> {

    private String mMessage = null;

    private BaseView mView;

    public CommonCallBack() {
        super();
    }

    public CommonCallBack(BaseView baseActivity) {
        this.mView = baseActivity;
    }

    @Override
    public void onCompleted() {
        if (mView != null) {
            mView.dismissLoadingDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            mView.dismissLoadingDialog();
        }
        // Errors reach onFailed with the fixed code "4444". Only after that does a
        // ReLoginFailedThrowable also trigger AccountManager.onReLoginFailed.
        onFailed("4444", e);
        if (e instanceof ReLoginFailedThrowable) {
            AccountManager.onReLoginFailed();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (mView != null) {
            mView.showLoadingDialog(mMessage);
        }
    }

    @Override
    public void onNext(T t) {
        // Only the exact code "200" counts as success; any other code goes to onFailed with the
        // server message wrapped in a Throwable.
        if (TextUtils.equals(t.code, "200")) {
            onSucceed(t);
        } else {
            onFailed(t.code, new Throwable(t.message));
        }
    }

    public abstract void onFailed(String code, Throwable e);

    public abstract void onSucceed(T response);
}
