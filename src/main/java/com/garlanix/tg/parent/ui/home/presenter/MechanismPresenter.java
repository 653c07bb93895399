/*
 * Requests a page of home store entries for the MechanismContract view through the injected
 * StoreApi. The request parameters merge the cached location, the caller's filter map and fixed
 * paging values, and the paged result goes to the view only while it is attached.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.home.bean.HomeStoreBean;
import com.garlanix.tg.parent.ui.home.contract.MechanismContract;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MechanismPresenter extends BasePresenter3<MechanismContract.View> implements MechanismContract.Presenter {


    private StoreApi mApi;

    @Inject
    public MechanismPresenter(StoreApi api) {
        mApi = api;
    }


    @Override
    public void getHomeStore(Map<String, String> map, int page, String sortType) {
        Map<String, String> param = new HashMap<>();
        // Uses the cached location when one exists; lat and lon are omitted otherwise.
        LocationBean cachedLocation = LocationManager.getInstance().getCachedLocation();
        if (cachedLocation != null) {
            param.put("lat", String.valueOf(cachedLocation.getLat()));
            param.put("lon", String.valueOf(cachedLocation.getLng()));
        }
        // Order matters. Caller entries added after the location overwrite any lat or lon taken
        // from the cached location, and the page and pageSize set afterwards override any the
        // caller supplied. For example, with a cached location, map {"catalogId":"5"} and page 2,
        // the request sends lat, lon, catalogId "5", page "2" and pageSize "20".
        param.putAll(map);
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(20));
        if (!map.containsKey("sortType")) {
            param.remove("sortType");
        }

        addSubscribe(mApi.getHomeStore(param)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<HttpPager<HomeStoreBean>>>() {
                    @Override
                    public void onSucceed(Result<HttpPager<HomeStoreBean>> httpPagerResult) {
                        if (isAttach()) {
                            // The HttpPager result is passed through unchanged with no null check.
                            // Failures get their message from ErrorFactory.loadErrorFrom.
                            mView.getHomeStoreSuccess(true, httpPagerResult.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        if (isAttach()) {
                            mView.getHomeStoreSuccess(false, null, ErrorFactory.loadErrorFrom(t));
                        }
                    }
                }));
    }


}
