/*
 * Backs a store list screen with two StoreApi requests: a page of stores for a filter map, and a
 * demand submission. Results reach the view only while it is attached, as checked by isAttach.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.store.contract.StoreListContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class StoreListPresenter extends BasePresenter3<StoreListContract.View> implements StoreListContract.Presenter {

    private StoreApi mStoreApi;

    @Inject
    public StoreListPresenter(StoreApi storeApi) {
        mStoreApi = storeApi;
    }

    @Override
    public void getStoreHomeList(Map<String, String> map) {
        // Calls getStoreList and hands the view the whole Pager, so the paging data arrives
        // together with the list.
        addSubscribe(mStoreApi.getStoreList(map)
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<StoreInfoItem>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Every failure is reported as ErrorFactory.serverError(), whatever
                            // the throwable was.
                            mView.onGetStoreHomeListFinish(false, null, ErrorFactory.serverError());
                        }
                    }

                    @Override
                    public void onSucceed(Result<Pager<StoreInfoItem>> stringResult) {
                        if (isAttach()) {
                            mView.onGetStoreHomeListFinish(true, stringResult.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void postCollectDemand(String address, String latitude, String longitude, String mobile, String query) {
        // Uses a LoadingHttpSubscribe built from mView. The view only learns whether the
        // submission succeeded.
        addSubscribe(mStoreApi.postCollectDemand(address, latitude, longitude, mobile, query)
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onPostCollectDemandSuccess(false);
                        }
                    }

                    @Override
                    public void onSucceed(HttpResult httpResult) {
                        if (isAttach()) {
                            mView.onPostCollectDemandSuccess(true);
                        }
                    }
                }));
    }
}
