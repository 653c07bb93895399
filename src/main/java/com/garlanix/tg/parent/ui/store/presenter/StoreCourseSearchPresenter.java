/*
 * Runs course search for the store screen and supplies the device location to its view. attachView
 * registers the presenter with the shared LocationManager, and detachView removes it and cancels
 * the timeout, so location results reach this presenter only between those two calls.
 * startLocation asks LocationManager to check permissions and locate. searchCourse sends the given
 * params to StoreApi; when the first page comes back empty, it reuses sortType, lat and lon from
 * those params to fetch five recommended stores instead. Every callback checks isAttach before it
 * touches the view.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import android.util.Log;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.course.model.CourseSearchResult;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.store.contract.StoreCourseSearchContract;
import com.garlanix.tg.parent.ui.store.model.StoreHomeBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class StoreCourseSearchPresenter extends
    BasePresenter3<StoreCourseSearchContract.View> implements
    StoreCourseSearchContract.Presenter,
    LocationManager.OnLocationListener{

    private StoreApi mStoreApi;

    /**
     * Dagger supplies the StoreApi through this constructor.
     */
    @Inject
    public StoreCourseSearchPresenter(StoreApi api) {
        mStoreApi = api;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Undoes the registration made in attachView, so the shared LocationManager no longer
        // holds this presenter as a listener once the view is gone.
        LocationManager.getInstance().cancelTimeout();
        LocationManager.getInstance().removeLocationListener(this);
    }

    @Override
    public void getRecommendStoreList(String sortType, String lat, String lon) {
        Map<String, String> params = new HashMap<>();
        // Always requests the first page with five entries, whatever page the search was on.
        params.put("page", String.valueOf(1));
        params.put("pageSize", String.valueOf(5));
        params.put("sortType", sortType);
        params.put("lat", lat);
        params.put("lon", lon);
        addSubscribe(mStoreApi
                .getHomeStoreList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<StoreHomeBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // A failed recommendation request is reported as success, with an
                            // empty list and no error, rather than as an error.
                            mView.onGetStoreListSuccess(true, new ArrayList<>(), null);
                        }
                    }

                    @Override
                    public void onSucceed(Result<StoreHomeBean> response) {
                        if (isAttach()) {
                            // Hands the whole StoreHomeBean to a separate view callback, not the
                            // plain list that search results use.
                            mView.onGetStoreHomeListSuccess(true, response.getResult(),
                                null);
                        }
                    }
                }));
    }

    @Override
    public void onLocationFinish(boolean isSucceed,
        final LocationBean targetLocation) {
        Log.e("Search","onLocationFinish");
        if (isSucceed) {
            if (isAttach()) {
                mView.onLocationFinish(isSucceed, targetLocation);
            }
        } else {
            if (isAttach()) {
                // A failed location goes through the store-list callback as a failure with a
                // network error.
                this.mView.onGetStoreListSuccess(false, null,
                    ErrorFactory.networkError());
            }
        }
    }

    @Override
    public void searchCourse(final Map<String, String> params) {
        addSubscribe(mStoreApi.searchCourse(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<HttpPager<CourseSearchResult>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onGetStoreListSuccess(false, null,
                                ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(
                            Result<HttpPager<CourseSearchResult>> response) {
                        if (isAttach()) {
                            // Nothing found on the first page: fall back to recommended stores
                            if (mView.isFirstPage() && (response.getResult() == null || ListUtils.isEmpty(response.getResult().getList()))) {
                                // Example: a first-page search with sortType 1 that returns an
                                // empty list triggers getHomeStoreList with page 1, pageSize 5,
                                // sortType 1 and the same lat and lon. Any of these keys missing
                                // from params goes through as a null value.
                                getRecommendStoreList(params.get("sortType"), params.get("lat"), params.get("lon"));
                            } else {
                                // Pages after the first deliver their list to the view even when
                                // it is empty.
                                mView.onGetStoreListSuccess(true,
                                        response.getResult().getList(), null);
                            }

                        }
                    }
                }));
    }

    @Override
    public void startLocation() {
        Log.e("Search","startLocation");
        LocationManager.getInstance().checkPermissionsAndLocate();
    }

    @Override
    public void attachView(StoreCourseSearchContract.View view) {
        super.attachView(view);
        // Paired with the listener removal in detachView.
        LocationManager.getInstance().addLocationListener(this);
    }
}
