/*
 * Serves a single store's detail screen. It loads store info, course info and share info, and runs
 * the free subscription and coupon claim, each keyed by an id. Every method starts one API call,
 * schedules it with RxSchedulers.httpSchedulers, registers it via addSubscribe and forwards the
 * outcome to mView. The two actions, freeSubscribe and obtainCoupons, subscribe with a
 * LoadingHttpSubscribe built from mView, while the three reads use a plain HttpSubscribe.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.api.store.StoreInfo;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.store.contract.StoreInfoContract;
import com.garlanix.tg.parent.ui.store.model.ShareInfo;
import com.garlanix.tg.parent.ui.store.model.StoreCourseModel;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class StoreInfoPresenter extends BasePresenter3<StoreInfoContract.View> implements StoreInfoContract.Presenter {

    /**
     * Both clients are set once by the injected constructor.
     */
    StoreApi mStoreApi;
    MoocApi mMoocApi;

    @Inject
    public StoreInfoPresenter(StoreApi storeApi, MoocApi moocApi) {
        mStoreApi = storeApi;
        mMoocApi = moocApi;
    }

    @Override
    public void getStoreInfo(String eId) {
        // The store and course lookups take the id as a String, while getShareInfo and
        // obtainCoupons take a Long, matching the StoreApi signatures they call.
        addSubscribe(mStoreApi.getStoreInfo(eId)
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new HttpSubscribe<HttpResult<StoreInfo>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view gets a null StoreInfo and an error built from the
                        // throwable by ErrorFactory.loadErrorFrom.
                        mView.onGetStoreInfoSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(HttpResult<StoreInfo> returnMobile) {
                        mView.onGetStoreInfoSuccess(true, returnMobile.getResult(), null);
                    }
                }));
    }

    @Override
    public void freeSubscribe(final String eId) {
        // eId is final so both callbacks can pass it back, letting the view tell which item the
        // result belongs to.
        addSubscribe(mMoocApi.freeSubscribe(eId).compose(RxSchedulers.httpSchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view gets a null result and the throwable's message. On
                        // success it gets the server Result and its getMessage().
                        mView.freeSubscribeFinished(false, null, eId, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result object) {
                        mView.freeSubscribeFinished(true, object, eId, object.getMessage());
                    }
                }));
    }

    @Override
    public void getStoreCourseInfo(String eId) {
        addSubscribe(mStoreApi.getStoreCourseInfo(eId)
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new HttpSubscribe<Result<StoreCourseModel>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // Follows the same pattern as getStoreInfo: a null model plus an error
                        // derived from the throwable.
                        mView.getStoreCourseInfoFinished(false, null, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<StoreCourseModel> returnMobile) {
                        mView.getStoreCourseInfoFinished(true, returnMobile.getResult(), null);
                    }
                }));
    }

    @Override
    public void getShareInfo(Long eId) {
        addSubscribe(mStoreApi.getShareInfo(eId)
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new HttpSubscribe<HttpResult<ShareInfo>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // A share info failure carries no error object, only false and null.
                        mView.onGetShareInfoFinished(false, null);
                    }

                    @Override
                    public void onSucceed(HttpResult<ShareInfo> returnMobile) {
                        mView.onGetShareInfoFinished(true, returnMobile.getResult());
                    }
                }));
    }

    @Override
    public void obtainCoupons(Long eId) {
        addSubscribe(mStoreApi.obtainCoupons(eId)
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult httpResult) {
                        // The whole HttpResult is passed on, not an unwrapped value. On failure it
                        // is null.
                        mView.obtainCouponsSuccess(true, httpResult);

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.obtainCouponsSuccess(false, null);
                    }
                }));
    }
}
