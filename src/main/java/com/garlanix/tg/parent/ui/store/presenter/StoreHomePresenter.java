/*
 * Drives the store home screen. Each request method starts one call on an injected API, schedules
 * it through RxSchedulers, registers it with addSubscribe and reports the outcome to the view.
 * Most callbacks check isAttach first, so a response that arrives after detachView is dropped.
 * Between attachView and detachView the presenter is also a LocationManager listener: each
 * location result is logged to UmengStats and then passed to the view. The gift package flow has
 * three steps: getGiftPackage fetches the package, downloadBitmap loads its background image off
 * the main thread, and only then does the view receive the package.
 */
package com.garlanix.tg.parent.ui.store.presenter;

import android.graphics.Bitmap;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.api.school.SchoolApi;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.home.model.GiftPackage;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.school.model.SchoolInfo;
import com.garlanix.tg.parent.ui.store.contract.StoreHomeContract;
import com.garlanix.tg.parent.ui.store.model.HomeCouponsBean;
import com.garlanix.tg.parent.ui.store.model.StoreHomeBean;
import com.blankj.utilcode.util.TimeUtils;
import com.pelratro.soft.httplibrary.util.AppInfoUtils;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

/**
 * Implements OnLocationListener so LocationManager can call onLocationFinish, but only while
 * attachView has registered this instance.
 */
public class StoreHomePresenter extends BasePresenter3<StoreHomeContract.View>
        implements StoreHomeContract.Presenter, LocationManager.OnLocationListener {

    private static final String TAG = "StoreHomePresenter";

    /**
     * API clients are set once by the injected constructor and used by the request methods below.
     */
    StoreApi mStoreApi;
    SchoolApi mSchoolApi;
    CouponsApi mCouponsApi;

    /**
     * StoreHomePresenter_Factory calls this constructor with the values its three providers
     * return.
     */
    @Inject
    public StoreHomePresenter(StoreApi storeAPi, SchoolApi schoolApi, CouponsApi couponsApi) {
        mStoreApi = storeAPi;
        mSchoolApi = schoolApi;
        mCouponsApi = couponsApi;
    }


    /**
     * Only checks for null, with no comparison to an earlier location: null gives false and any
     * other value gives true.
     */
    public boolean isLocationChange(LocationBean newLocation) {
        return newLocation != null;
    }

    /**
     * Passes the map unchanged to getStoreHomeListFromServer, which does the actual request.
     */
    @Override
    public void getStoreHomeList(Map<String, String> param) {
        getStoreHomeListFromServer(param);
    }


    @Override
    public void getSchoolList(int page, int pageSize, Map<String, String> params) {
        // The filter map goes into a UTF-8 JSON request body, while page and pageSize are sent as
        // separate arguments to getSchoolList.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJsonString(params));
        addSubscribe(mSchoolApi.getSchoolList(page, pageSize, body)
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<SchoolInfo>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view gets a null list and an error built from the
                        // throwable by ErrorFactory.loadErrorFrom.
                        if (isAttach())
                            mView.getSchoolListFinish(false, null, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<Pager<SchoolInfo>> stringResult) {
                        if (isAttach()) {
                            // The total is pushed before the list, so the view already knows the
                            // full count when it handles this page.
                            mView.setTotalCount(stringResult.getResult().getTotal());
                            mView.getSchoolListFinish(true, stringResult.getResult().getList(), null);
                        }
                    }
                })
        );
    }

    /**
     * Stores whose name matches, near the given lat/lon, one page ("currentPage") at a time.
     */
    public void getStoreList(Map<String, String> params) {
        // On failure the view only gets false and a null list, with no error object.
        addSubscribe(mStoreApi.getStoreList(params)
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<StoreInfoItem>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onGetStoreListSuccess(false, null);
                        }
                    }

                    @Override
                    public void onSucceed(Result<Pager<StoreInfoItem>> result) {
                        if (isAttach()) {
                            // A missing result becomes a null list instead of an exception, so the
                            // view can receive null even when the flag is true.
                            mView.onGetStoreListSuccess(true, result.getResult() == null ? null : result.getResult().getList());
                        }
                    }
                }));
    }

    /**
     * Every failure is reported as ErrorFactory.serverError(), whatever the throwable was.
     */
    private void getStoreHomeListFromServer(final Map<String, String> params) {

        addSubscribe(mStoreApi.getHomeStoreList(params)
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new HttpSubscribe<Result<StoreHomeBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onGetStoreHomeListSuccess(false, null, ErrorFactory.serverError());
                        }
                    }

                    @Override
                    public void onSucceed(Result<StoreHomeBean> stringResult) {
                        if (isAttach()) {
                            // Total falls back to 0 when the result or its store pager is null.
                            // For example, a response with a null result leads to setTotalCount(0)
                            // and then onGetStoreHomeListSuccess(true, null, null).
                            int total = stringResult.getResult() == null || stringResult.getResult().getStorePager() == null
                                    ? 0 : stringResult.getResult().getStorePager().getTotal();
                            mView.setTotalCount(total);
                            mView.onGetStoreHomeListSuccess(true, stringResult.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void getHomeCouponsList() {
        addSubscribe(mStoreApi.getHomeCouponsList()
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new HttpSubscribe<HttpResult<List<HomeCouponsBean>>>() {
                    // Failures produce no view callback, so the view only hears about coupons when
                    // the request succeeds.
                    @Override
                    public void onFailed(Throwable e) {
                    }

                    @Override
                    public void onSucceed(HttpResult<List<HomeCouponsBean>> stringHttpResult) {
                        if (isAttach()) {
                            // The whole HttpResult wrapper is handed over, not just the unwrapped
                            // list.
                            mView.getHomeCouponsListFinished(true, stringHttpResult);
                        }
                    }
                })

        );
    }

    @Override
    public void getGiftPackage() {
        // The fetch runs only while the cached "show_gift_package" flag is true, and the flag
        // defaults to true when nothing is stored. When it is false, no request is made and the
        // view gets no callback.
        if (CacheManager.getInstance().getBoolean("show_gift_package", true)) {
            addSubscribe(mCouponsApi.getSpreeGiftPackage()
                    .compose(RxSchedulers.httpSchedulers())
                    .subscribe(new HttpSubscribe<Result<GiftPackage>>() {
                        // A failed fetch is silent, so the gift package simply never appears.
                        @Override
                        public void onFailed(Throwable e) {

                        }

                        @Override
                        public void onSucceed(Result<GiftPackage> giftPackageResult) {
                            // Continues only when the view is attached, a package came back and
                            // isShowing() is true. Even then, the view hears about it only after
                            // downloadBitmap has loaded the background.
                            if (isAttach() && giftPackageResult.getResult() != null) {
                                GiftPackage giftPackage = giftPackageResult.getResult();
                                if (giftPackage.isShowing()) {
                                    downloadBitmap(giftPackage);
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void receiveGiftPackage() {
        // Both outcomes go through receiveGiftPackageFinish: the throwable's message on failure,
        // the server's getMsg() on success.
        addSubscribe(mCouponsApi.receiveSpreeGiftPackage()
                .compose(RxSchedulers.httpSchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.receiveGiftPackageFinish(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result giftPackageResult) {
                        if (isAttach()) {
                            mView.receiveGiftPackageFinish(true, giftPackageResult.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void startLocation() {
        // Results arrive later through onLocationFinish, and only while this presenter is
        // registered as a listener.
        LocationManager.getInstance().checkPermissionsAndLocate();
    }

    @Override
    public void onLocationFinish(boolean success, LocationBean address) {
        // The stats event is sent on both branches before the attach check, so it is recorded even
        // when no view is attached.
        if (success) {
            // Coordinates are turned into strings by concatenating with an empty string.
            Map<String, String> suc = new HashMap<String, String>();
            suc.put("address", address.getAddress());
            suc.put("lon", address.getLng() + "");
            suc.put("lat", address.getLat() + "");
            UmengStats.onEvent("3", "定位成功事件", suc);
        } else {
            Map<String, String> fai = new HashMap<String, String>();
            // The failure payload is a single debugInfo string. It joins device brand and model,
            // OS version, app version name, current time and a fixed error text, separated by
            // semicolons.
            fai.put("debugInfo", "deveiceType=" + Build.BRAND + " " + Build.MODEL + ";"
                    + "SystemVersion=" + AppInfoUtils.getOsVersion() + ";" + "appversion=" + AppInfoUtils.getVersionName(BaseApplication.getAppContext())
                    + ";" + "time=" + TimeUtils.getNowString() + ";" + "errorInfo=定位失败;");
            UmengStats.onEvent("2", "定位不成功事件", fai);
        }
        // The address is passed through as LocationManager supplied it, including on failure.
        if (isAttach())
            mView.onLocationFinish(success, address);
    }

    /**
     * Returns early when the background URL is empty, so such a package never reaches the view.
     */
    private void downloadBitmap(final GiftPackage g) {
        final String bgGiftPackageUrl = g.getBgGiftPackage();
        if (StringUtils.isEmpty(bgGiftPackageUrl)) return;
        addSubscribe(Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    // get() blocks until the 600 by 600 image has loaded, which is why this runs
                    // under backgroundSchedulers instead of on the main thread.
                    Bitmap btBitmap = Glide.with(BaseApplication.getInstance())
                            .asBitmap()
                            .load(bgGiftPackageUrl)
                            .submit(600, 600)
                            .get();

                    // preload the "received" background as well
                    Glide.with(BaseApplication.getInstance())
                            .asBitmap()
                            .load(g.getBgReceive())
                            .submit(600, 600);

                    // onNext fires only if the first load succeeded. The second image request is
                    // submitted without waiting, so its outcome has no effect here.
                    subscriber.onNext(btBitmap);
                } catch (Exception e) {
                    // Any load failure is printed and swallowed, so the subscriber gets neither
                    // onNext nor onError and the view hears nothing.
                    e.printStackTrace();
                }
            }
        }).compose(RxSchedulers.backgroundSchedulers()).subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Bitmap bitmap) {
                // The view receives the package object, and the bitmap itself is not used here.
                if (isAttach()) {
                    mView.getGiftPackageSuccess(g);
                }
            }
        }));
    }

    @Override
    public void postCollectDemand(String address, String latitude, String longitude, String mobile, String query) {
        // Subscribes with a LoadingHttpSubscribe built from mView. The view only learns success or
        // failure, with no message.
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

    /**
     * The base class stores the view first and the listener is registered after that, so a
     * location result finds the view attached.
     */
    @Override
    public void attachView(StoreHomeContract.View mView) {
        super.attachView(mView);
        LocationManager.getInstance().addLocationListener(this);
    }

    /**
     * Detaches first, then cancels LocationManager's timeout and unregisters. After that, later
     * location results no longer call this presenter.
     */
    @Override
    public void detachView() {
        super.detachView();
        LocationManager.getInstance().cancelTimeout();
        LocationManager.getInstance().removeLocationListener(this);
    }
}
