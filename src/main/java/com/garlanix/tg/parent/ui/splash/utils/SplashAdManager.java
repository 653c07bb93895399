/*
 * Drives the splash ad for a screen that implements SplashAdvertisementView, acting as the
 * presenter's view. init reads the screen width and the cached splash height, then requests the ad
 * and the theme color. A matching ad with a thumb and a known height leads to glideDownload; the
 * bitmap is shown and a four-second countdown starts. Completion is reported when the timer ends,
 * or at once through stop. attach must precede init for results to reach the screen, and detach
 * drops the screen and cancels the timer.
 */
package com.garlanix.tg.parent.ui.splash.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.api.home.SystemColorSetBean;
import com.garlanix.tg.parent.common.utils.PreferenceHelper;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.ui.splash.contract.SplashAdContract;
import com.garlanix.tg.parent.ui.splash.contract.SplashAdPresenter;
import com.garlanix.tg.parent.ui.splash.contract.SplashAdvertisementView;

public class SplashAdManager implements SplashAdContract.View {
    private SplashCountdownTimer mTimer;
    SplashAdPresenter mSplashAdPresenter;
    private SplashAdvertisementView mView;
    private Advertisement mAdvertisement;
    private boolean mCancel;
    private int mMaxHeight;
    private int mMaxWidth;
    private Context contexts;
    /**
     * Set once the countdown ends or stop is called; getDxModel reads it to decide whether to
     * report completion.
     */
    private Boolean isTimerOver = false;

    private SplashAdManager() {
    }

    private void startTimeCount() {
        if (mTimer == null) {
            // Four seconds in one-second steps. The timer is created once and reused, and start
            // restarts it from the full duration.
            mTimer = new SplashCountdownTimer(4 * 1000L, 1000L);
        }
        mTimer.start();
    }

    public static SplashAdManager newInstance() {
        return new SplashAdManager();
    }

    public void attach(SplashAdvertisementView splashFragment) {
        mView = splashFragment;
    }

    @Override
    public void compressBitmapSucceed(Bitmap bitmap) {
        if (bitmap != null && mView != null) {
            mView.displayAdvertisement(bitmap,mAdvertisement);
            // The countdown starts only after the bitmap is on screen, so slow image loading does
            // not shorten the time the ad is shown.
            startTimeCount();
        }
    }

    /**
     * Detaches the presenter first so that late network or image results find no view, then clears
     * the screen reference and stops the timer.
     */
    public void detach() {
        if (mSplashAdPresenter != null) {
            mSplashAdPresenter.detachView();
        }
        mView = null;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.onFinish();
        }
    }

    @Override
    public void downloadCompleted() {
        if (mSplashAdPresenter != null) {
            if (mAdvertisement != null) {
                mSplashAdPresenter.glideDownload(mAdvertisement.getThumb());
            }
        }
    }

    @Override
    public void getAdvertisementSucceed(Advertisement advertisement) {
        if (advertisement == null || TextUtils.isEmpty(advertisement.getThumb())) {
            requestNetworkFail();
            return;
        }
        mAdvertisement = advertisement;
        if (mSplashAdPresenter != null) {
            // A height of 0 means none has been cached yet, since getSplashHeight returns 0 until
            // updateHeight stores one, and the ad is then treated as a failure.
            if (mMaxHeight <= 0) {
                requestNetworkFail();
            } else {
                mSplashAdPresenter.glideDownload(advertisement.getThumb());
            }
        }
    }

    public Intent getBrowserIntent(Context context) {
        if (mAdvertisement == null || TextUtils.isEmpty(mAdvertisement.getUrl())) {
            return null;
        }
        Intent intent = RouteParseUtils.getTargetIntent(context, mAdvertisement.getUrl());
        if (intent != null) {
            // Tags the intent with the start-page source so the statistics service can attribute
            // the visit.
            intent.putExtra(BaiduStatService.MaiDianType, MaiDianType.SOURCE_START_PAGE);
        }

        return intent;
    }

    @Override
    public void getDxModel() {
        // Reports completion only if the countdown or stop has already finished.
        if (isTimerOver) {
            mView.displayAdvertisementCompleted();
        }
    }

    @Override
    public void getSplashColorToGray(SystemColorSetBean result) {
        Log.d("LOG", "---------------------" + result.getUserThemeStatus());
        //本地存一个
        PreferenceHelper preferenceHelper = new PreferenceHelper(contexts, "changeColor");
        preferenceHelper.put("color", "" + result.getUserThemeStatus());
    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }


    public void init(Context context, int positionId) {
        contexts = context;
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        mMaxWidth = metrics.widthPixels;
        Log.d("Splash", "maxWidth:" + mMaxWidth);
        // Reads the height saved by updateHeight on an earlier run; on a first launch it is 0.
        mMaxHeight = FileUtils.getSplashHeight();
        if (mSplashAdPresenter == null) {
            mSplashAdPresenter = new SplashAdPresenter();
            mSplashAdPresenter.attachView(this);
        }
        mSplashAdPresenter.getSplashAdByPositionId(positionId);
        mSplashAdPresenter.getSplashColorToGray();
    }


    @Override
    public void requestNetworkFail() {
        if (mView != null) {
            mView.requestNetworkFail();
        }

    }

    public void stop() {
        if (mTimer != null) {
            // Setting mCancel first makes the manual onFinish call below skip its own completion
            // report, so completion is sent only once, by the line after.
            mCancel = true;
            mTimer.cancel();
            mTimer.onFinish();
        }
        isTimerOver = true;
        mView.displayAdvertisementCompleted();
    }

    public void updateHeight(int height) {
        mMaxHeight = height;
        FileUtils.saveSplashHeight(height);
    }

    private class SplashCountdownTimer extends CountDownTimer {
        public SplashCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mView != null && !mCancel) {
                isTimerOver = true;
                mView.displayCountDown(0);
                mView.displayAdvertisementCompleted();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mView != null) {
                // Integer division truncates the remaining time: 2950 ms shows as 2.
                mView.displayCountDown((int) (millisUntilFinished / 1000L));
            }

        }
    }
}
