/*
 * Declares the two-sided interface pair for loading the splash-screen advertisement. The view side
 * is implemented by SplashAdManager, and SplashAdPresenter implements the presenter side. Each
 * presenter request is answered through view callbacks: an ad lookup ends in
 * getAdvertisementSucceed or requestNetworkFail, and the theme-color request ends in
 * getSplashColorToGray.
 */
package com.garlanix.tg.parent.ui.splash.contract;

import android.graphics.Bitmap;

import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.api.home.SystemColorSetBean;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

public interface SplashAdContract {


    interface Presenter extends BasePresenter<View> {
        void getSplashAdByPositionId(int positionId);

        void getSplashColorToGray();

        void download(String url, String fileName);

        void compress(String path, int width, int height);
    }

    interface View extends BaseView {

        void requestNetworkFail();

        void getAdvertisementSucceed(Advertisement advertisement);

        void getDxModel();

        void getSplashColorToGray(SystemColorSetBean result);

        void downloadCompleted();

        void compressBitmapSucceed(Bitmap bitmap);
    }
}
