/*
 * Loads the stores for a coupon and hands them to the view. getCouponStoreList passes the caller's
 * parameter map unchanged to StoreApi, runs the request through RxSchedulers.io(), and registers
 * the subscription with the inherited addSubscribe. On success the view always receives a list,
 * which is empty when any part of the response is missing. On failure the view receives an error
 * built by ErrorFactory.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.coupons.contract.CouponStoreListContract;
import com.garlanix.tg.parent.ui.coupons.model.CouponsStoreBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class CouponStoreListPresenter extends BasePresenter3<CouponStoreListContract.View> implements CouponStoreListContract.Presenter {

    private StoreApi mStoreApi;

    @Inject
    public CouponStoreListPresenter(StoreApi api) {
        mStoreApi = api;
    }

    @Override
    public void getCouponStoreList(Map<String, Object> params) {
        addSubscribe(mStoreApi.getCouponStoreList(params)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<HttpResult<CouponsStoreBean>>() {

                    @Override
                    public void onSucceed (HttpResult<CouponsStoreBean> response){
                        // Each level (response, result, pager, list) is checked in order, so a
                        // missing level gives an empty list instead of a NullPointerException. For
                        // example, a result with a null pager ends in onLoadSuccess with an empty
                        // ArrayList.
                        if (response != null && response.getResult() != null && response.getResult().getPager() != null && response.getResult().getPager().getList() != null) {
                            mView.onLoadSuccess(response.getResult().getPager().getList());
                        } else {
                            mView.onLoadSuccess(new ArrayList());
                        }
                    }

                    @Override
                    public void onFailed (Throwable e){
                        // The throwable is turned into the view's error type here, so the view
                        // never sees the raw exception.
                        mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                    }
                })
        );

    }
}
