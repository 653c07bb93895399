/*
 * Adds a loading dialog to HttpSubscribe: onStart shows it with the optional message and
 * onCompleted hides it, each only when a view was given.
 */
package com.garlanix.tg.parent.common.base.http;

import com.garlanix.tg.parent.common.mvp.BaseView;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;

public abstract class LoadingHttpSubscribe<T> extends HttpSubscribe<T> {

    private String mMessage = null;

    private BaseView mView;

    public LoadingHttpSubscribe(BaseView view) {
        this.mView = view;
    }

    /**
     * A null msg behaves like the one-argument constructor and leaves the dialog message null.
     */
    public LoadingHttpSubscribe(BaseView view, String msg) {
        this.mView = view;
        this.mMessage = msg;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (mView != null) {
            mView.dismissLoadingDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mView != null) {
            mView.showLoadingDialog(mMessage);
        }
    }
}
