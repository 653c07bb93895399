/*
 * Callbacks from SplashAdManager to the splash screen: show the ad bitmap, tick the countdown in
 * whole seconds, finish, or report failure.
 */
package com.garlanix.tg.parent.ui.splash.contract;

import android.graphics.Bitmap;

import com.garlanix.tg.parent.api.home.Advertisement;

public interface SplashAdvertisementView {

    void displayAdvertisement(Bitmap drawable,Advertisement advertisement);

    void displayAdvertisementCompleted();

    void requestNetworkFail();

    void displayCountDown(int time);

}
