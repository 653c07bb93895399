/*
 * Fetches a store's course filter map through StoreApi and reports it to the sign-up view. The
 * request goes through RxUtil's scheduler helper. A LoadingHttpSubscribe bound to the view then
 * calls onGetStoreCourseFilter, with true and the result on success or false and null on failure.
 * The subscription is handed to the RxPresenter base through addSubscribe.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.ui.store.contract.SignUpContract;
import com.garlanix.tg.parent.ui.store.model.StoreFilterMap;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class SignUpPresenter extends RxPresenter<SignUpContract.View> implements SignUpContract.Presenter {

    StoreApi mStoreApi;

    @Inject
    public SignUpPresenter(StoreApi api) {
        super();
        this.mStoreApi=api;
    }

    @Override
    public void getStoreCourseFilter(String storeId) {

        Subscription subscription = mStoreApi.getStoreCourseFilter(storeId)
                .compose(RxUtil.<HttpResult<StoreFilterMap>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<StoreFilterMap>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<StoreFilterMap> response) {
                        mView.onGetStoreCourseFilter(true, response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view receives a null map, so onGetStoreCourseFilter must
                        // handle null.
                        mView.onGetStoreCourseFilter(false, null);
                    }
                });
        addSubscribe(subscription);
    }
}
