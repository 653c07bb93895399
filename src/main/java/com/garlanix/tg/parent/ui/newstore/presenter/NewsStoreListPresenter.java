/*
 * Loads a list of store entries near the device for a given id and hands the outcome to the view.
 * getStoreList reads the last cached position from the shared LocationManager. With none cached,
 * it asks for permission and a fresh fix and sends no request, so the caller has to call again
 * later. Otherwise the request runs through the shared schedulers, and its subscription is
 * registered with the base presenter.
 */
package com.garlanix.tg.parent.ui.newstore.presenter;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreBean;
import com.garlanix.tg.parent.ui.newstore.contract.NewsStoreListContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class NewsStoreListPresenter extends BasePresenter3<NewsStoreListContract.View>
        implements NewsStoreListContract.Presenter {

    /**
     * Store API used for the request, set once through the injected constructor.
     */
    private NewsStoreApi mApi;

    @Inject
    public NewsStoreListPresenter(NewsStoreApi api) {
        mApi = api;
    }

    @Override
    public void getStoreList(String id)
    {
        LocationBean bean = LocationManager.getInstance().getCachedLocation();
        // With no cached fix nothing is loaded, and the view gets no callback from this call.
        if (bean == null)
        {
            LocationManager.getInstance().checkPermissionsAndLocate();
            return;
        }
        // Longitude and latitude are sent as strings in that order after the id, e.g. 121.5 and
        // 31.2 become "121.5" and "31.2".
        addSubscribe(mApi.getStoreList(id, String.valueOf(bean.getLng()), String.valueOf(bean.getLat())).compose(RxSchedulers
                .<Result<List<NewsStoreBean>>>applySchedulers())
                .subscribe(new HttpSubscribe<Result<List<NewsStoreBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // Results arriving after the view is gone are dropped; a failure reaches
                        // the view as success false with an error converted by ErrorFactory.
                        if (mView != null) {
                            mView.getStoreListSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<List<NewsStoreBean>> response) {
                        if (mView != null) {
                            mView.getStoreListSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }
}
