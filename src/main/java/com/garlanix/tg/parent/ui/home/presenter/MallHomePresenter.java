/*
 * Loads the mall home's featured data for the user's location, using the same handshake as
 * MallHomeNewPresenter: getMallXjp, startLocation and onLocationFinish call each other until a
 * location is stored. It has no constructor and builds its API from ApiFactory. It registers
 * itself as a listener on the LocationManager singleton when a view attaches and removes itself on
 * detach, and that registration is how location results reach onLocationFinish.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;
import com.garlanix.tg.parent.ui.newstore.contract.MallHomeContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

public class MallHomePresenter extends BasePresenter3<MallHomeContract.View> implements MallHomeContract.Presenter, LocationManager.OnLocationListener {

    private LocationBean mLocationBean;
    private NewsStoreApi mApi = ApiFactory.getNewsStoreApi();

    @Override
    public void onLocationFinish(boolean isSucceed, LocationBean locationBean) {
        if (isSucceed) {
            mLocationBean = locationBean;
            getMallXjp();
        } else {
            // A failed location reports a network error through onLoadingSucceed, not through the
            // getMallXjpSuccess callback used for request results.
            mView.onLoadingSucceed(false, null, ErrorFactory.networkError());
        }
    }

    @Override
    public void startLocation() {
        mLocationBean = LocationManager.getInstance().getCachedLocation();

        if (mLocationBean == null) {
            // 如果未获取则去校验权限，然后开始获取定位。
            LocationManager.getInstance().checkPermissionsAndLocate();
        } else {
            onLocationFinish(true, mLocationBean);
        }
    }

    @Override
    public void getMallXjp() {
        if (mLocationBean == null) {
            startLocation();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("lat", mLocationBean.getLat());
        map.put("lon", mLocationBean.getLng());
        map.put("province", mLocationBean.getProvince());
        map.put("city", mLocationBean.getCity());
        map.put("district", mLocationBean.getArea());
        // Always asks for the first page of 20 items, sent as numbers rather than strings.
        map.put("page", 1);
        map.put("pageSize", 20);

        addSubscribe(mApi.mallXjp(map)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<Vip4Bean>>() {
                    @Override
                    public void onSucceed(Result<Vip4Bean> resultResult) {
                        if (isAttach()) {
                            mView.getMallXjpSuccess(true, resultResult.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        if (isAttach()) {
                            mView.getMallXjpSuccess(false, null, ErrorFactory.loadErrorFrom(t));
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels the singleton's pending timeout and unregisters, so location results arriving
        // after detach no longer reach this presenter or its old view.
        LocationManager.getInstance().cancelTimeout();
        LocationManager.getInstance().removeLocationListener(this);
    }

    @Override
    public void attachView(MallHomeContract.View view) {
        // The view is attached before the listener is added, so a location callback already finds
        // mView set.
        super.attachView(view);
        LocationManager.getInstance().addLocationListener(this);
    }
}
