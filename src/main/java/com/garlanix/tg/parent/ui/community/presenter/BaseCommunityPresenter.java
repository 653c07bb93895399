/*
 * Supplies community presenters with a shared Rx transformer that runs the request on the IO
 * scheduler, delivers results on the Android main thread, passes the stream through a
 * CommunityLoginOperator built from CommunityManager's autoLogin result, and resubscribes at most
 * once when that operator signals a successful login.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.common.base.http.CommunityLoginOperator;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.community.CommunityManager;
import com.pelratro.soft.httplibrary.http.LoginSucceedThrowable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseCommunityPresenter<T extends BaseView> extends BasePresenter3<T> {

    /**
     * The method's own type parameter T is independent of the class's view type T.
     */
    public <T> Observable.Transformer<T, T> rxHttpSchedulerHelper() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new CommunityLoginOperator<T>(CommunityManager.getInstance().autoLogin()))
                // retry once after the automatic login succeeded
                .retry((integer, throwable) -> throwable instanceof LoginSucceedThrowable && integer == 1);
    }
}
