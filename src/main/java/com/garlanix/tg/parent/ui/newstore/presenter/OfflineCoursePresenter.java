/*
 * Fetches a filtered, paged list of offline courses near the device and passes it to the view.
 * getOfflineList needs a cached position from LocationManager. Without one, it starts the
 * permission and location check and returns without a request. Filters are gathered into a
 * parameter map, with optional ones left out when unset, and the request's subscription is kept by
 * the base presenter.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.OfflineCourseBean;
import com.garlanix.tg.parent.ui.newstore.contract.OfflineCourseContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class OfflineCoursePresenter extends BasePresenter3<OfflineCourseContract.View>
        implements OfflineCourseContract.Presenter {

    /**
     * Store API used for the course request, set once by the injected constructor.
     */
    private NewsStoreApi mApi;

    @Inject
    public OfflineCoursePresenter(NewsStoreApi api) {
        mApi = api;
    }

    @Override
    public void getOfflineList(int ageTypeId, String subject, String BrandName, String keyword, int page, int pageSize, String catalogId,String tagIdList) {
         LocationBean bean = LocationManager.getInstance().getCachedLocation();
        // No cached position means no request and no view callback from this call.
        if (bean == null)
        {
            LocationManager.getInstance().checkPermissionsAndLocate();
            return;
        }
        Map<String,Object> map = new HashMap<>();
        // Coordinates are sent as numbers, with longitude under the key "lon".
        map.put("lat", bean.getLat());
        map.put("lon", bean.getLng());
        map.put("catalogId",catalogId);
        // -1 marks "no age filter", so the key is left out rather than sent as -1.
        if(ageTypeId != -1)
        {
            map.put("ageTypeId", ageTypeId);
        }
        // When StringUtils.isEmpty reports a text filter empty, its key is omitted; for example,
        // an empty keyword sends no "keyword" entry.
        if(!StringUtils.isEmpty(keyword))
        {
            map.put("keyword", keyword);
        }
        if (!StringUtils.isEmpty(subject))
        {
            map.put("subject", subject);
        }
        if (!StringUtils.isEmpty(BrandName))
        {
            // The BrandName argument is sent under the key "brand".
            map.put("brand", BrandName);
        }
        // page, pageSize, catalogId and tagIdList are put unconditionally, so a null catalogId or
        // tagIdList is stored as a null value.
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("tagIdList",tagIdList);
        addSubscribe(mApi.getOfflineList(map).compose(RxSchedulers.<Result<OfflineCourseBean>>applySchedulers())
                .subscribe(new HttpSubscribe<Result<OfflineCourseBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (mView != null) {
                            mView.getOfflineListSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<OfflineCourseBean> response) {
                        if (mView != null) {
                            // Only the list from getVipProductResultVoList reaches the view, not
                            // the whole result object.
                            mView.getOfflineListSuccess(true, response.getResult().getVipProductResultVoList(), null);
                        }
                    }
                }));
    }
}
