/*
 * Fetches the stores for an order's coupon near a given location and passes them to the
 * ElCouponStoreListContract view. The request goes through RxSchedulers.ioMain() and a plain
 * HttpSubscribe, with success mapped to onLoadSuccess and failure to onLoadFailure.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.coupons.contract.ElCouponStoreListContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ElCouponStoreListPresenter extends BasePresenter3<ElCouponStoreListContract.View> implements ElCouponStoreListContract.Presenter {

    private StoreApi mStoreApi;

    @Inject
    public ElCouponStoreListPresenter(StoreApi storeApi) {
        mStoreApi = storeApi;
    }

    @Override
    public void getElCouponStoreList(String orderCode, String longitude, String latitude) {
        // Longitude and latitude are sent as strings after the order code, in that order; a null
        // result becomes an empty list, so the view never receives null on success.
        addSubscribe(mStoreApi.getElCouponStoreList(orderCode, longitude, latitude)
                .compose(RxSchedulers.ioMain()).subscribe(new HttpSubscribe<Result<List<StoreInfoItem>>>() {
                    @Override
                    public void onSucceed(Result<List<StoreInfoItem>> response) {
                        if (response.getResult() != null) {
                            mView.onLoadSuccess(response.getResult());
                        } else {
                            mView.onLoadSuccess(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Errors are converted by ErrorFactory.loadErrorFrom before reaching the
                        // view.
                        mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                    }
                })
        );
    }
}
