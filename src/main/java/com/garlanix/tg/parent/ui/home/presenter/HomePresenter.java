/*
 * Presenter for the home screen that fetches home data, coupons, an age list, discovery products,
 * a mall popup flag and a gift package through StoreApi and CouponsApi. It also listens for
 * location results. Attaching the view registers the presenter with the shared LocationManager,
 * and detaching cancels its timeout and unregisters, so location callbacks are wired only while a
 * view is attached. Network calls use the shared API scheduler transformer and are registered with
 * addSubscribe, and each callback reaches mView only when isAttach() is true. The gift package
 * flow is chained: a cache flag, then the package request, then an image download, and only then
 * the view callback.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.api.store.StoreApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.home.contract.HomeContract;
import com.garlanix.tg.parent.ui.home.model.GiftPackage;
import com.garlanix.tg.parent.ui.home.model.HomeNewBean;
import com.garlanix.tg.parent.ui.home.model.HomeV2Bean;
import com.garlanix.tg.parent.ui.home.model.MallPupupTips;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.bean.AgeBean;
import com.garlanix.tg.parent.ui.store.model.HomeCouponsBean;
import com.blankj.utilcode.util.TimeUtils;
import com.pelratro.soft.httplibrary.util.AppInfoUtils;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class HomePresenter extends BasePresenter3<HomeContract.View> implements HomeContract.Presenter,
                                                                                LocationManager.OnLocationListener {

    private StoreApi mStoreApi;
    private CouponsApi mCouponsApi;

    @Inject
    public HomePresenter(StoreApi storeApi, CouponsApi couponsApi) {
        this.mStoreApi = storeApi;
        this.mCouponsApi = couponsApi;
    }

    /**
     * Only asks LocationManager to check permissions and locate; the result comes back later
     * through onLocationFinish, which requires attachView to have registered this presenter.
     */
    @Override
    public void startLocation() {
        LocationManager.getInstance().checkPermissionsAndLocate();
    }

    /**
     * Calls super first, then adds this presenter as a location listener; detachView undoes both.
     */
    @Override
    public void attachView(HomeContract.View view) {
        super.attachView(view);
        LocationManager.getInstance().addLocationListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels any pending location timeout and removes the listener, so the shared
        // LocationManager stops calling into a presenter that has no view.
        LocationManager.getInstance().cancelTimeout();
        LocationManager.getInstance().removeLocationListener(this);
    }

    /**
     * queryParam goes to getHomeV3 unchanged; the view gets the HomeV2Bean on success, or an error
     * built by ErrorFactory on failure.
     */
    @Override
    public void getHomeInfo(Map<String, String> queryParam) {
        addSubscribe(mStoreApi.getHomeV3(queryParam)
                .compose(RxSchedulers.applyApiSchedulers())
                .subscribe(new HttpSubscribe<Result<HomeV2Bean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onLoadingSucceed(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HomeV2Bean> response) {
                        if (isAttach()) {
                            mView.onLoadingSucceed(true, response.getResult(), null);
                        }
                    }
                }));
    }

    /**
     * Unlike the other calls, the view receives the whole HttpResult rather than getResult(); a
     * failure produces no callback at all.
     */
    @Override
    public void getHomeCouponsList() {
        addSubscribe(mStoreApi.getHomeCouponsList()
                             .compose(RxSchedulers.applyApiSchedulers())
                             .subscribe(new HttpSubscribe<HttpResult<List<HomeCouponsBean>>>() {
                                 @Override
                                 public void onSucceed(HttpResult<List<HomeCouponsBean>> response) {
                                     if (isAttach()) {
                                         mView.getHomeCouponsListFinished(true, response);
                                     }
                                 }

                                 @Override
                                 public void onFailed(Throwable e) {

                                 }
                             }));
    }

    @Override
    public void getGiftPackage() {
        // The flag is read from CacheManager with true as the default, so the package is requested
        // until something stores false under show_gift_package.
        final boolean isShowGiftPackage = CacheManager.getInstance().getBoolean("show_gift_package", true);

        if (!isShowGiftPackage) {//不需要显示以后即不再显示活动
            return;
        }
        addSubscribe(mCouponsApi.getSpreeGiftPackage()
                .compose(RxSchedulers.applyApiSchedulers())
                .subscribe(new HttpSubscribe<Result<GiftPackage>>() {
                    @Override
                    public void onFailed(Throwable e) {
                    }

                    @Override
                    public void onSucceed(Result<GiftPackage> response) {
                        // The view is not told directly: a non-null package with isShowing() true
                        // first goes through downloadBitmap, and a package that should not show
                        // produces no callback.
                        if (isAttach() && response.getResult() != null) {
                            if (response.getResult().isShowing()) {
                                downloadBitmap(response.getResult());
                            }
                        }
                    }
                }));

    }

    private void downloadBitmap(final GiftPackage giftPackage) {
        final String imgUrl = giftPackage.getBgGiftPackage();
        // An empty background URL ends the flow here, so the view is never told about this
        // package.
        if (StringUtils.isEmpty(imgUrl)) return;
        addSubscribe(Observable
                .create(new rx.Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        try {
                            // Glide's get() blocks until the 600 by 600 bitmap is ready or fails;
                            // any failure is caught below, so neither onNext nor onError is called
                            // and the view hears nothing.
                            final Bitmap bitmap = com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                                    .asBitmap()
                                    .load(imgUrl)
                                    .submit(600, 600)
                                    .get();

                            // 同时预加载领取以后的背景
                            com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                                    .asBitmap()
                                    .load(giftPackage.getBgReceive())
                                    .submit(600, 600);

                            // onNext runs right after the first load; the second load, for
                            // getBgReceive(), was only submitted and is not awaited or checked.
                            // This OnSubscribe never calls onCompleted.
                            subscriber.onNext(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // The bitmap itself is not passed on; reaching onNext only means the
                    // background loaded, and the view receives the GiftPackage.
                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (isAttach()) {
                            mView.getGiftPackageSuccess(giftPackage);
                        }
                    }
                }));
    }

    @Override
    public void mallPopupTips() {
        Timber.e("商城弹窗");
        // Passes the constant 1 as is; on failure the error message is logged and shown as a
        // toast.
        addSubscribe(mStoreApi.mallPopupTips(1)
                .compose(RxSchedulers.applyApiSchedulers())
                .subscribe(new HttpSubscribe<Result<MallPupupTips>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            Timber.e("商城弹窗失败：" + e.getMessage());
                            mView.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<MallPupupTips> response) {
                        if (isAttach()) {
                            Timber.e("商城弹窗获取数据成功：" + new Gson().toJson(response));
                            // Only a true popup flag triggers mallPopupTipsSuccess; false produces
                            // no view call.
                            if (response.getResult().getPopupTips()) {
                                mView.mallPopupTipsSuccess();
                            }
                        }
                    }
                }));
    }

    @Override
    public void getAge() {
        // The age list goes to the view as getResult() with true; failures are ignored and produce
        // no callback.
        addSubscribe(mStoreApi.getAge()
                .compose(RxSchedulers.applyApiSchedulers())
                .subscribe(new HttpSubscribe<Result<List<AgeBean>>>() {
                    @Override
                    public void onSucceed(Result<List<AgeBean>> response) {
                        if (isAttach()) {
                            mView.getAgeSueess(true, response.getResult());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                }));
    }


    @Override
    public void getDiscoveryPageProduct() {
        addSubscribe(mStoreApi.getDiscoveryPageProduct()
                .compose(RxSchedulers.applyApiSchedulers())
                .subscribe(new HttpSubscribe<Result<HomeNewBean>> () {
                    @Override
                    public void onFailed(Throwable e) {
                        // A failure both reports false with null and shows the throwable's message
                        // as a toast.
                        if (isAttach()){
                            mView.getDiscoveryPageProductFinish(false,null);
                            mView.showToast(e.getMessage());
                        }

                    }

                    @Override
                    public void onSucceed(Result<HomeNewBean> response) {
                        if (isAttach()) {
                            mView.getDiscoveryPageProductFinish(true,response.getResult());
                        }
                    }
                }));

    }



    @Override
    public void onLocationFinish(boolean isSucceed, LocationBean locationBean) {
        // Statistics are sent whether or not a view is attached; only the final forwarding to
        // mView is guarded by isAttach().
        if (isSucceed) {//定位成功统计
            Map<String, String> data = new HashMap<String, String>();
            data.put("address", locationBean.getAddress());
            // Longitude and latitude become strings by concatenation with an empty string, because
            // the event map holds only strings.
            data.put("lon", locationBean.getLng() + "");
            data.put("lat", locationBean.getLat()+ "");
            data.put("city", locationBean.getCity());
            UmengStats.onEvent("3", "定位成功事件", data);
            android.util.Log.d("定位成功",data.toString());
        } else {
            //定位失败统计
            Map<String, String> data = new HashMap<String, String>();
            // The failure event carries one debugInfo string of key=value pairs separated by
            // semicolons: device brand and model, OS version, app version name, current time and a
            // fixed error text.
            data.put("debugInfo", "deveiceType=" + android.os.Build.BRAND + " " + android.os.Build.MODEL + ";" + "SystemVersion=" + AppInfoUtils.getOsVersion() + ";" + "appversion=" + AppInfoUtils.getVersionName(BaseApplication.getAppContext()) + ";" + "time=" + TimeUtils.getNowString()+ ";" + "errorInfo=" + "定位失败" + ";");
            // Success and failure are reported through two different statistics helpers, with
            // different event ids.
            com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService.onEvent("2","定位不成功事件",data);
            android.util.Log.d("定位不成功事件",data.toString()+"请开启定位或者开启定位权限");
        }

        if (isAttach()) {
            mView.onLocationFinish(isSucceed, locationBean);
        }
    }

    @Override
    public void receiveGiftPackage() {
        // On success the view gets the server's message from getMsg(); on failure it gets false
        // with the throwable's message.
        addSubscribe(mCouponsApi.receiveSpreeGiftPackage()
                .compose(RxSchedulers.applyApiSchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.receiveGiftPackageFinish(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        if (isAttach()) {
                            mView.receiveGiftPackageFinish(true, response.getMsg());
                        }
                    }
                }));
    }

}
