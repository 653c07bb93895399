package com.garlanix.tg.parent.common.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base for presenters built by hand (not injected), whose view need not be a BaseView:
 * the attached view and the subscriptions that end with it.
 */
public class BasePresenter2<V> implements BaseLightPresenter<V> {

    protected V mView;

    protected CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // The view is cleared before unsubscribing, so isAttach is false from then on.
        this.mView = null;
        unSubscribe();
    }

    public boolean isAttach() {
        return mView != null;
    }

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            // Created on demand, so an addSubscribe after detach starts a fresh set.
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Nulled because an unsubscribed CompositeSubscription would cancel anything added to
            // it later at once.
            mCompositeSubscription = null;
        }
    }
}
