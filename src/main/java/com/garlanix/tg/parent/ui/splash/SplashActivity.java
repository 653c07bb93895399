/*
 * Launch screen that holds the app behind the licence dialog, then lets SplashAdManager load and
 * count down an ad while this activity, as its view, shows the image and the skip text.
 * Completion, network failure and an opened ad all end in leave, which runs once, stores the
 * content height and finishes. SDKs are initialised here only when the licence is accepted in the
 * dialog; rejecting or cancelling it finishes the activity.
 */
package com.garlanix.tg.parent.ui.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.splash.contract.SplashAdvertisementView;
import com.garlanix.tg.parent.ui.splash.dialog.UserLicenseDialog;
import com.garlanix.tg.parent.ui.splash.utils.SplashAdManager;

/**
 * Launcher: asks for the user licence until it is accepted, then shows the splash ad (skipped when
 * there is none or it fails) and opens the main tabs.
 */
public class SplashActivity extends AppCompatActivity implements SplashAdvertisementView {

    /**
     * Ad position of the launch screen, sent as positionId to /ad/v2/getAdList.
     */
    public static final int SPLASH_AD_POSITION = 1;

    private SplashAdManager mSplashAdManager;
    private ImageView mIvAd;
    private TextView mTvSkip;
    private boolean mLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mIvAd = findViewById(R.id.iv_splash_ad);
        mTvSkip = findViewById(R.id.tv_splash_skip);
        // Skip only asks the manager to stop; leave is not called here.
        mTvSkip.setOnClickListener(v -> mSplashAdManager.stop());
        mIvAd.setOnClickListener(v -> openAd());
        if (AppSettings.isUserLicenseAccepted()) {
            showAd();
        } else {
            UserLicenseDialog dialog = new UserLicenseDialog(this);
            dialog.setOnProtocolListener(new UserLicenseDialog.OnProtocolListener() {
                @Override
                public void reject() {
                    finish();
                }

                @Override
                public void accept() {
                    AppSettings.setUserLicenseAccepted(true);
                    // On launches where the licence was already accepted this initialisation is
                    // not run from here.
                    BaseApplication.getInstance().initSdks();
                    showAd();
                }
            });
            dialog.setOnCancelListener(d -> finish());
            dialog.show();
        }
    }

    private void showAd() {
        mSplashAdManager = SplashAdManager.newInstance();
        mSplashAdManager.attach(this);
        mSplashAdManager.init(this, SPLASH_AD_POSITION);
    }

    private void openAd() {
        Intent target = mSplashAdManager.getBrowserIntent(this);
        if (target != null) {
            // The main screen is started beneath the ad target, so going back from the ad lands on
            // the tabs; leave(false) then closes the splash without opening the tabs a second
            // time.
            startActivities(new Intent[]{MainActivity.getIntent(this), target});
            leave(false);
        }
    }

    /**
     * Stores the ad area's height for the next launches (the ad is skipped while none is stored)
     * and opens the tabs once.
     */
    private void leave(boolean openMain) {
        // The flag keeps leave to one run even if completion, failure and an ad click all arrive.
        if (mLeft) {
            return;
        }
        mLeft = true;
        View content = findViewById(android.R.id.content);
        // A zero height, as before the first layout pass, is not stored.
        if (content.getHeight() > 0) {
            mSplashAdManager.updateHeight(content.getHeight());
        }
        if (openMain) {
            startActivity(MainActivity.getIntent(this));
        }
        finish();
    }

    @Override
    public void displayAdvertisement(Bitmap drawable, Advertisement advertisement) {
        // The image, its title as content description and the skip text only become visible here,
        // so without an ad they stay hidden.
        mIvAd.setImageBitmap(drawable);
        mIvAd.setContentDescription(advertisement.getTitle());
        mIvAd.setVisibility(View.VISIBLE);
        mTvSkip.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayAdvertisementCompleted() {
        leave(true);
    }

    @Override
    public void requestNetworkFail() {
        leave(true);
    }

    @Override
    public void displayCountDown(int time) {
        mTvSkip.setText(getString(R.string.splash_skip, time));
    }

    @Override
    protected void onDestroy() {
        // The manager exists only after showAd, so a user who left at the licence dialog has
        // nothing to detach.
        if (mSplashAdManager != null) {
            mSplashAdManager.detach();
        }
        super.onDestroy();
    }
}
