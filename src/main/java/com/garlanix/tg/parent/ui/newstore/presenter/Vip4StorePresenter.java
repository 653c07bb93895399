/*
 * Loads a page of VIP store products and hands the product list to the view. Caller filters are
 * merged with position and paging values. The position comes from the LocationManager cache when
 * one is present; otherwise no location request is made. The request's subscription is kept by the
 * base presenter, and results are dropped once the view is detached.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4StoreBean;
import com.garlanix.tg.parent.ui.newstore.contract.Vip4StoreContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class Vip4StorePresenter extends BasePresenter3<Vip4StoreContract.View> implements Vip4StoreContract.Presenter{


    /**
     * Store API used for the product request, set once by the injected constructor.
     */
    private NewsStoreApi mApi;

    @Inject
    public Vip4StorePresenter(NewsStoreApi api) {
        mApi = api;
    }

    @Override
    public void getVip4Store(Map<String, String> parma, int page, String type, String catalogId) {
        Map<String, Object> map = new HashMap<>();
        // The position is only sent once one has been cached.
        LocationBean bean = LocationManager.getInstance().getCachedLocation();
        if (bean != null) {
            map.put("lat", bean.getLat());
            map.put("lon", bean.getLng());
        }
        // Caller entries are copied after lat and lon, so a "lat" or "lon" key in parma overrides
        // the cached position. The puts that follow in turn override any catalogId, page or
        // pageSize that parma contains.
        map.putAll(parma);
        map.put("catalogId", catalogId);
        map.put("page", page);
        // Page size is fixed at 10 regardless of the caller.
        map.put("pageSize", 10);
        // A "sortType" entry in parma takes precedence over type and is renamed. For example,
        // {sortType=price} becomes sortName=price with no sortType key left; without it, sortName
        // is type.
        if (!parma.containsKey("sortType")) {
            map.put("sortName",type);
        } else {
            map.put("sortName",parma.get("sortType"));
            map.remove("sortType");
        }

        addSubscribe(mApi.getVip4Store(map).compose(RxSchedulers.<Result<Vip4StoreBean>>applySchedulers())
                .subscribe(new HttpSubscribe<Result<Vip4StoreBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getVip4StoreSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<Vip4StoreBean> response) {
                        if (isAttach()) {
                            // Only the list from getShopProductResultVoList is passed to the view.
                            mView.getVip4StoreSuccess(true, response.getResult().getShopProductResultVoList(), null);
                        }
                    }
                }));
    }
}
