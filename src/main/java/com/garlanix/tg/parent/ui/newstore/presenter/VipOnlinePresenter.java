/*
 * Loads a page of online VIP products for a catalog, with optional age, subject and brand filters,
 * and hands the result to the view. Unlike the location-based presenters here, it sends no
 * position. The request's subscription is kept by the base presenter, and results are dropped once
 * the view is detached.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import android.text.TextUtils;

import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.CommonVip4Bean;
import com.garlanix.tg.parent.ui.newstore.contract.VipOnlineContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VipOnlinePresenter extends BasePresenter3<VipOnlineContract.View>
        implements VipOnlineContract.Presenter {
    /**
     * Store API used for the product request, set once by the injected constructor.
     */
    private NewsStoreApi mApi;

    @Inject
    public VipOnlinePresenter(NewsStoreApi api) {
        mApi = api;
    }

    @Override
    public void getVip4Shop(String type, int page, int ageTypeId, String subject, String brand)
    {
        Map<String, Object> map = new HashMap<>();
        // -1 means no age filter, so the key is omitted rather than sent.
        if(ageTypeId != -1)
        {
            map.put("ageTypeId", ageTypeId);
        }
        // TextUtils.isEmpty is true for both null and "", so either value leaves the filter out.
        if (!TextUtils.isEmpty(subject))
        {
            map.put("subject", subject);
        }
        if(!TextUtils.isEmpty(brand))
        {
            map.put("brand", brand);
        }
        // The type argument is sent as catalogId, and the page size is fixed at 10.
        map.put("catalogId", type);
        map.put("page", page);
        map.put("pageSize", 10);
        addSubscribe(mApi.getVip4Shop(map).compose(RxSchedulers.<Result<CommonVip4Bean>>applySchedulers())
                .subscribe(new HttpSubscribe<Result<CommonVip4Bean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getVip4ShopSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<CommonVip4Bean> response) {
                        if (isAttach()) {
                            // The whole result object is passed through, not a nested list.
                            mView.getVip4ShopSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }

}
