/*
 * Fetches the splash advertisement and the theme-color setting over the network and loads the ad
 * image, reporting every outcome to the attached SplashAdContract.View. getSplashAdByPositionId
 * chooses one ad from the returned list, and the view then asks glideDownload for its thumb
 * bitmap, which comes back through compressBitmapSucceed. Every failure path goes through
 * requestNetworkFail, so the view sees a single failure signal. Each callback first checks mView
 * against null, so results that arrive after detachView are dropped.
 */
package com.garlanix.tg.parent.ui.splash.contract;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.garlanix.tg.parent.api.ad.AdvertisementApi;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.api.home.SystemColorSetBean;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import timber.log.Timber;

public class SplashAdPresenter extends BasePresenter3<SplashAdContract.View> implements SplashAdContract.Presenter {

    /**
     * Obtained once in the constructor and shared by both network requests.
     */
    AdvertisementApi mAdvertisementApi;

    public SplashAdPresenter() {
        this.mAdvertisementApi = ApiFactory.getAdvertisementApi();

    }

    /**
     * Central failure path for list, match and image-load errors, guarded so that a detached view
     * is skipped.
     */
    private void requestNetworkFail() {
        if (mView != null) {
            mView.requestNetworkFail();
        }
    }

    @Override
    public void getSplashAdByPositionId(int positionId) {
        // The subscription is handed to addSubscribe instead of being kept locally, so the base
        // presenter holds it.
        addSubscribe(
                mAdvertisementApi.getAdList(positionId)
                        .compose(RxSchedulers.io())
                        .subscribe(new HttpResultSubscribe<List<Advertisement>>() {
                            @Override
                            public void onSuccess(List<Advertisement> result) {
                                Timber.e("启动页请求的数据" + new Gson().toJson(result));
                                // A null or empty list is treated like a network error, so the
                                // view always gets exactly one answer.
                                if (result == null || result.isEmpty()) {
                                    requestNetworkFail();
                                } else {
                                    Advertisement splash = null;
                                    for (Advertisement advertisement : result) {
                                        // Only the first ad whose positionId string parses to the
                                        // requested id is delivered. Ids that fail to parse become
                                        // -1 and never match a real id: for a request of 3 with
                                        // ads "x" and "3", the second ad is chosen and the loop
                                        // returns at once.
                                        if (advertisement != null && NumberUtils.parseInt(advertisement.getPositionId(), -1) == positionId) {
                                            splash = advertisement;
                                            if (mView != null) {
                                                mView.getAdvertisementSucceed(splash);
                                            }
                                            return;
                                        }
                                    }
                                    // Reached only when the list is non-empty but no entry matched
                                    // the requested position.
                                    requestNetworkFail();
                                }
                            }

                            @Override
                            public void onFailed(Throwable t) {
                                t.printStackTrace();
                                requestNetworkFail();
                            }

                        }));
    }

    @Override
    public void getSplashColorToGray() {
        addSubscribe(mAdvertisementApi.getColorGray()
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<SystemColorSetBean>>() {
                    @Override
                    public void onSucceed(Result<SystemColorSetBean> response) {
                        if (mView != null) {
                            // The unwrapped result is passed through as is, without a null check
                            // on the payload.
                            mView.getSplashColorToGray(response.getResult());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                }));
    }

    @Override
    public void download(String url, final String fileName) {
    }

    /**
     * Loads the image at url as a Bitmap and passes it unchanged to compressBitmapSucceed, so the
     * view's compress callback carries the full decoded image.
     */
    public void glideDownload(String url) {
        // Using the application context means the load is not tied to an activity or fragment
        // lifecycle in Glide.
        Glide.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        requestNetworkFail();
                    }

                    // A decoded bitmap arrives here; a failed load goes to requestNetworkFail
                    // above instead.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (mView != null) {
                            mView.compressBitmapSucceed(resource);
                        }
                    }
                });

    }

    @Override
    public void compress(final String dirPath, final int maxWidth, final int maxHeight) {
    }

}
