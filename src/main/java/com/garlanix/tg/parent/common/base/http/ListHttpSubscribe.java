/*
 * Relays a request's outcome to an ILoadingViewSuccess. Success passes the unwrapped result with a
 * true flag, failure passes a false flag with an error built by ErrorFactory, and nothing happens
 * when no view was given.
 */
package com.garlanix.tg.parent.common.base.http;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.pelratro.soft.httplibrary.bean.IHttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;

public class ListHttpSubscribe<T> extends HttpSubscribe<T> {

    protected ILoadingViewSuccess mLoadingView;

    public ListHttpSubscribe(ILoadingViewSuccess loadingView) {
        mLoadingView = loadingView;
    }

    public boolean isAttach() {
        return mLoadingView != null;
    }

    @Override
    public void onFailed(Throwable e) {
        if (isAttach()) {
            mLoadingView.onLoadingSucceed(false, null, ErrorFactory.loadErrorFrom(e));
        }
    }

    @Override
    public void onSucceed(T t) {
        // Values that are not IHttpResult are ignored, so the view gets no callback at all for
        // them.
        if (isAttach() && t instanceof IHttpResult) {
            mLoadingView.onLoadingSucceed(true, ((IHttpResult) t).getResult(), null);
        }
    }
}
