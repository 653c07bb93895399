/*
 * Requests one page of the preferred-agency product list and reports the result to the attached
 * view. getPreferredAgency merges the cached location, the keyword, the caller's parameters and
 * the paging values into one map, then renames the sort key. It subscribes through addSubscribe,
 * so the base presenter holds the subscription. Both outcomes reach the view through
 * getPreferredAgencySuccess, and only while isAttach() is true.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.home.contract.PreferredAgencyContract;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4StoreBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PreferredAgencyPresenter extends BasePresenter3<PreferredAgencyContract.View> implements PreferredAgencyContract.Presenter {

    private StoreApi mApi;

    @Inject
    public PreferredAgencyPresenter(StoreApi storeApi) {
        mApi = storeApi;
    }

    /** 获取产品列表 */
    @Override
    public void getPreferredAgency(Map<String, String> params, int page, String sortName, String keyWord) {
        // A raw Map, so String values and boxed Integer values such as page and pageSize can share
        // it.
        Map map = new HashMap<>();
        // The location is only sent once a fix has been cached.
        LocationBean locationBean = LocationManager.getInstance().getCachedLocation();
        if (locationBean != null) {
            map.put("lat",locationBean.getLat());
            map.put("lon",locationBean.getLng());
        }

        if (!StringUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }
        // Caller params go in after lat, lon and keyword, so a param with the same name replaces
        // them. page, pageSize and sortName are put afterwards, so they always override the
        // caller's values.
        map.putAll(params);
        map.put("page", page);
        map.put("pageSize", 20);
        // The server takes the sort as "sortName": a caller "sortType" is renamed to it, otherwise
        // the sortName argument fills it.
        if (!params.containsKey("sortType")) {
            map.put("sortName", sortName);
        } else {
            map.put("sortName", params.get("sortType"));
            map.remove("sortType");
        }
        addSubscribe(mApi.getPreferredAgencyList(map).compose(RxSchedulers.applySchedulers()).subscribe(new HttpSubscribe<Result<HttpPager<Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean>>>() {
            @Override
            public void onFailed(Throwable throwable) {
                // The failure path passes false, no data, and the error converted by ErrorFactory.
                // The success path passes the Result's payload and no error.
                if (isAttach()){
                    mView.getPreferredAgencySuccess(false,null, ErrorFactory.loadErrorFrom(throwable));
                }
            }

            @Override
            public void onSucceed(Result<HttpPager<Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean>> message) {
                if (isAttach()){
                    mView.getPreferredAgencySuccess(true,message.getResult(),null);
                }
            }
        }));

    }




}
