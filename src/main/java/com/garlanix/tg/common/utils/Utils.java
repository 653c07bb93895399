package com.garlanix.tg.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * App-wide access to the Application and the activity on top, with the callback shapes that
 * AppStatusUtils hands out. Backed by blankj's utilcode, which tracks the activity stack.
 */
public final class Utils {

    private Utils() {
    }

    public static Application getApp() {
        // The full name is needed because this class shares the simple name Utils with utilcode's
        // class.
        return com.blankj.utilcode.util.Utils.getApp();
    }

    /** The activity on top of the stack, or null when none is alive. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static Activity getCurrentActivity() {
        // Same as getTopActivity, so it may be null too.
        return getTopActivity();
    }

    /** Foreground/background changes of the whole app. */
    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    /** The activity lifecycle events of every activity of the app. */
    public interface OnActivityLifecycleCallback {
        void onActivityCreated(Activity activity, Bundle savedInstanceState);

        void onActivityStarted(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityStopped(Activity activity);

        void onActivitySaveInstanceState(Activity activity, Bundle outState);

        void onActivityDestroyed(Activity activity);
    }
}
