/*
 * Rx subscriber for one paged request that drives a RefreshView through its loading, data, empty
 * and error states. The refreshing flag given at construction selects refresh or load-more
 * handling throughout. onStart shows the loading page, onNext unpacks the HttpResult and its
 * HttpPager, and onCompleted ends the matching phase. Subclasses supply onSucceed for non-empty
 * pages and may override onFailed.
 */
package com.garlanix.tg.parent.refresh;

import com.garlanix.tg.parent.common.utils.ListUtils;
import com.pelratro.soft.httplibrary.AccountManager;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ErrorMessageTranslator;
import com.pelratro.soft.httplibrary.http.ReLoginFailedThrowable;

import rx.Subscriber;

/**
 * Desc 上拉刷新分页Http订阅者
 */

public abstract class RefreshSubscribe<T> extends Subscriber<T> {
    private boolean refreshing;
    private RefreshView view;


    public RefreshSubscribe(RefreshView view, boolean refershing) {
        this.view = view;
        this.refreshing = refershing;
    }


    @Override
    public void onCompleted() {
        if (refreshing) {
            view.onRefreshCompleted();
        } else {
            view.onLoadMoreCompleted();
        }
    }

    @Override
    public final void onError(Throwable e) {
        String message = ErrorMessageTranslator.translate(e.getMessage());
        view.showErrorPage(refreshing, message);
        onFailed(new Throwable(message));
        // onCompleted is also called here, so the view's refresh or load-more phase is closed on
        // failure too, after the error state has been shown.
        onCompleted();
        if (e instanceof ReLoginFailedThrowable){
            AccountManager.handleReLoginFailed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        view.showPreLoadingPage(this.refreshing);
    }

    @Override
    public final void onNext(T t) {
        if (t instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) t;
            if (httpResult.getResult() == null) {
                view.showEmptyPage();
            } else if (httpResult.getResult() instanceof HttpPager) {
                HttpPager httpPager = ((HttpPager) httpResult.getResult());
                // Paging numbers are stored before the empty check so that the completion test
                // sees the current total even when the page is empty.
                view.setPageParam(httpPager.getTotalRow(), httpPager.getCurrentPage(), httpPager.getPageSize());
                if (ListUtils.isEmpty(httpPager.getList())) {
                    view.showEmptyPage();
                    return;
                }
                onSucceed(t);
            }
        } else {
            onError(new ClassCastException(t.getClass().getName() + "不能转化为 HttpResult<HttpPager>"));
        }
    }

    public abstract void onSucceed(T t);

    public void onFailed(Throwable throwable) {

    }
}
