/*
 * Drives the VIP center screen: it resolves the device position, loads VIP center content for it,
 * and also fetches gift text and a purchase setting. attachView registers the presenter as a
 * LocationManager listener, and detachView removes it and cancels the location timeout, so
 * location work is meant to happen between those two calls. getVipCenterV4 and startLocation share
 * mLocationBean. Without a position, startLocation uses the cache or asks for a fix.
 * onLocationFinish then stores the position, updates the shown city and retries the load.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;
import com.garlanix.tg.parent.ui.newstore.contract.Vip4Contract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class Vip4Presenter extends BasePresenter3<Vip4Contract.View> implements Vip4Contract.Presenter, LocationManager.OnLocationListener {

    private NewsStoreApi mApi;
    /**
     * Position used for the VIP center request; it stays null until set by startLocation,
     * onLocationFinish or setLocationBean.
     */
    private LocationBean mLocationBean;



    @Inject
    public Vip4Presenter(NewsStoreApi api) {
        mApi = api;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling the timeout and removing the listener stop later location results from
        // reaching this presenter after the view has left.
        LocationManager.getInstance().cancelTimeout();
        LocationManager.getInstance().removeLocationListener(this);
    }

    @Override
    public void getVipCenterV4() {
        // Without a position the load is postponed. startLocation either finishes at once from the
        // cache, which re-enters this method with the position set, or waits for a location
        // callback.
        if (mLocationBean == null) {
            startLocation();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("lat", mLocationBean.getLat());
        map.put("lon", mLocationBean.getLng());
        // Province, city and district are taken from the stored position, with the district coming
        // from getArea.
        map.put("province", mLocationBean.getProvince());
        map.put("city", mLocationBean.getCity());
        map.put("district", mLocationBean.getArea());
        // Always requests the first page of 20 items; this presenter requests no other page.
        map.put("page", 1);
        map.put("pageSize", 20);

        addSubscribe(mApi.getVip5(map).compose(RxSchedulers.<Result<Vip4Bean>>applySchedulers())
                .subscribe(new HttpSubscribe<Result<Vip4Bean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getVip4BeanSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<Vip4Bean> response) {
                        if (isAttach()) {
                            mView.getVip4BeanSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void getVipGift() {
        addSubscribe(ApiFactory.getChildApi().getVipGift().compose(RxSchedulers.<Result<String>>applySchedulers())
                .subscribe(new HttpSubscribe<Result<String>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // This failure path reports success false with no error object.
                        mView.getVipGiftSuccess(false, null, null);
                    }

                    @Override
                    public void onSucceed(Result<String> result) {
                        if (isAttach()) {
                            mView.getVipGiftSuccess(true, result.getResult(), null);
                        }
                    }
                }));
    }
    @Override
    public void getVipSetting() {
        addSubscribe(mApi.vipSetting().compose(RxSchedulers.<Result<Map>>applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<Map>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach())
                            mView.getVipSettingFinished(false, false, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<Map> response) {
                        if (isAttach()) {
                            // The flag arrives as a number in a raw Map and is cast to double; 1.0
                            // gives true, and any other value, such as 0.0, gives false.
                            mView.getVipSettingFinished(true, ((double)response.getResult().get("buyCardFlag"))==1, null);
                        }
                    }
                }));
    }

    @Override
    public void onLocationFinish(boolean isSucceed, LocationBean locationBean) {
        if (isSucceed) {
            mLocationBean = locationBean;
            // The city is shown with every occurrence of the character 市 removed.
            mView.updateAddressFinish(true, locationBean.getCity().replace("市", ""));
            // mLocationBean is now set, so this call skips the location branch and sends the
            // request.
            getVipCenterV4();
        } else {
            // On a failed fix the address text is cleared, and the view gets a network error
            // through onLoadingSucceed.
            mView.updateAddressFinish(false, "");
            mView.onLoadingSucceed(false,null, ErrorFactory.networkError());
        }
    }

    /**
     * Lets a caller supply a position directly, so the next getVipCenterV4 uses it without
     * locating.
     */
    public void setLocationBean(LocationBean bean){
        mLocationBean = bean;
    }

    @Override
    public void startLocation() {
        // Each call replaces the stored position with the cached one, even if a position was set
        // before. When the cache is empty, a fix is requested from LocationManager, and this
        // presenter relies on onLocationFinish, which it registered for in attachView.
        mLocationBean = LocationManager.getInstance().getCachedLocation();
        if (mLocationBean == null)
        {
            LocationManager.getInstance().checkPermissionsAndLocate();
        } else
        {
            onLocationFinish(true, mLocationBean);
        }
    }

    @Override
    public void attachView(Vip4Contract.View view) {
        super.attachView(view);
        // The view is handed to the base class before registration, so it is attached before any
        // location callback can use it.
        LocationManager.getInstance().addLocationListener(this);
    }
}
