package com.garlanix.tg.parent.common.mvp;

import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base of the older screens: the attached view, its subscriptions, and the scheduler
 * helper their requests compose.
 */
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    protected CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }

    public boolean isAttach() {
        return mView != null;
    }

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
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

    /**
     * Requests run on the io scheduler and deliver on the main thread.
     */
    protected <T> Observable.Transformer<T, T> rxHttpSchedulerHelper() {
        // unsubscribeOn io keeps the teardown of a cancelled request off the main thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Key, value pairs as a JSON request body, as BasePresenter3 builds it.
     */
    public RequestBody generalRequestBody(Object... objects) {
        // A throwaway BasePresenter3 is used only for its body builder, and it holds no view.
        return new BasePresenter3<V>().generalRequestBody(objects);
    }
}
