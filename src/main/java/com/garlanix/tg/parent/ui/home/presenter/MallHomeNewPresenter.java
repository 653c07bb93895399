/*
 * Loads the new mall home's featured data for the user's location, and a paged product list by
 * catalog. The featured request needs a location: getMallXjp, startLocation and onLocationFinish
 * call each other until a location is stored, and then the request is built from that location and
 * the current page field. The shop list request does not use location and takes its page from its
 * argument. Both responses are dropped once the view is no longer attached.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.home.contract.MallHomeNewContract;
import com.garlanix.tg.parent.ui.home.model.ShopListBean;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.Vip5Bean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MallHomeNewPresenter extends BasePresenter3<MallHomeNewContract.View> implements MallHomeNewContract.Presenter, LocationManager.OnLocationListener {

    /**
     * Stays null until startLocation finds a cached location or onLocationFinish receives a
     * successful one. getMallXjp will not send a request while it is null.
     */
    private LocationBean mLocationBean;
    /**
     * Page number as a string, read only by getMallXjp. It starts at "1" and callers move it with
     * setPage.
     */
    String page = "1";

    /**
     * Taken from ApiFactory when the presenter is built, not through the injected constructor.
     */
    private NewsStoreApi mApi = ApiFactory.getNewsStoreApi();

    @Inject
    public MallHomeNewPresenter() {
    }


    @Override
    public void getMallXjp() {
        // Without a location the call turns into a lookup. A cached location makes startLocation
        // call onLocationFinish, which calls back here with the field set. Otherwise the request
        // waits for a location callback.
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
        map.put("page", page);
        // Page size is fixed at "10", so with page "3" the server is asked for page 3 of ten-item
        // pages.
        map.put("pageSize", "10");

        addSubscribe(mApi.mallXjpV2(map)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<Vip5Bean>>() {
                    @Override
                    public void onSucceed(Result<Vip5Bean> resultResult) {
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

    public String getPage() {
        return page;
    }

    @Override
    public void getShopList(String catalogId, String page, String tagIdList) {
        // The page parameter shadows the page field, so setPage has no effect here. The page size
        // is the same "10".
        addSubscribe(mApi.getShopList(catalogId, page, "10", tagIdList)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<ShopListBean>>() {
                    @Override
                    public void onSucceed(Result<ShopListBean> resultResult) {
                        if (isAttach()) {
                            // An empty body is passed on to the view as a null list.
                            ShopListBean bean = resultResult.getResult();
                            mView.getShopListSuccess(true, bean == null ? null : bean.getVipProductResultVoList(), null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        if (isAttach()) {
                            mView.getShopListSuccess(false, null, ErrorFactory.loadErrorFrom(t));
                        }
                    }
                }));
    }

    @Override
    public void onLocationFinish(boolean isSucceed, LocationBean locationBean) {
        // Success stores the location and loads again.
        if (isSucceed) {
            mLocationBean = locationBean;
            getMallXjp();
        } else if (isAttach()) {
            mView.getMallXjpSuccess(false, null, null);
        }
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public void startLocation() {
        // The cached value overwrites the field, possibly with null.
        mLocationBean = LocationManager.getInstance().getCachedLocation();

        if (mLocationBean == null) {
            // 如果未获取则去校验权限，然后开始获取定位。
            LocationManager.getInstance().checkPermissionsAndLocate();
        } else {
            onLocationFinish(true, mLocationBean);
        }
    }
}
