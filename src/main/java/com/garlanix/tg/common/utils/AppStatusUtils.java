/*
 * Keeps keyed listeners for activity lifecycle events and works out from them when the app goes to
 * the foreground or background. Every add or register call first runs register(). On the first
 * call that finds an Application, register() hooks one ActivityLifecycleCallbacks, and each later
 * lifecycle event is passed to a copy of the current listeners. onActivityStarted and
 * onActivityStopped share a count of started activities and a configuration-change flag. Because
 * of that flag, stopping and restarting for a rotation is not reported as going to the background
 * and back.
 */
package com.garlanix.tg.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keyed listeners of the app's activity lifecycle and of its foreground/background state. The
 * first registration hooks one ActivityLifecycleCallbacks into the Application; a key registered
 * again replaces its listener.
 */
public final class AppStatusUtils {

    /**
     * LinkedHashMap calls listeners in registration order. A key that is registered again keeps
     * its first position; only its value is replaced.
     */
    private static final Map<Object, Utils.OnActivityLifecycleCallback> LIFECYCLE = new LinkedHashMap<>();
    private static final Map<Object, Utils.OnAppStatusChangedListener> STATUS = new LinkedHashMap<>();
    /**
     * Set only once an Application is found. If Utils.getApp() returns null, the next add or
     * register call tries again.
     */
    private static boolean sRegistered;
    /**
     * The number of started activities. A change from 0 to 1 fires onForeground, and a change from
     * 1 to 0 fires onBackground.
     */
    private static int sStarted;
    /**
     * Set when an activity stops for a configuration change, so the matching restart neither
     * counts nor fires onForeground. For example, rotating with one activity: the stop leaves
     * sStarted at 1, and the start clears the flag and leaves it at 1.
     */
    private static boolean sConfigChanging;

    private AppStatusUtils() {
    }

    public static void addActivityLifecycleCallback(Object key, Utils.OnActivityLifecycleCallback callback) {
        register();
        // register() runs before the put. If no Application is available, the listener is still
        // stored but gets nothing until a later call hooks the callbacks.
        LIFECYCLE.put(key, callback);
    }

    public static void removeActivityLifecycleCallback(Object key) {
        LIFECYCLE.remove(key);
    }

    public static void registerAppStatusChangedListener(Object key, Utils.OnAppStatusChangedListener listener) {
        register();
        STATUS.put(key, listener);
    }

    public static void unregisterAppStatusChangedListener(Object key) {
        STATUS.remove(key);
    }

    private static void register() {
        if (sRegistered) {
            return;
        }
        Application app = Utils.getApp();
        if (app == null) {
            return;
        }
        sRegistered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The loop runs over an array copy, so a callback can add or remove listeners
                // during it without a ConcurrentModificationException on the map.
                for (Utils.OnActivityLifecycleCallback c : LIFECYCLE.values().toArray(new Utils.OnActivityLifecycleCallback[0])) {
                    c.onActivityCreated(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old value, so only a start from 0 fires
                // onForeground. A restart after a configuration change skips the count altogether.
                if (sConfigChanging) {
                    sConfigChanging = false;
                } else if (sStarted++ == 0) {
                    for (Utils.OnAppStatusChangedListener l : STATUS.values().toArray(new Utils.OnAppStatusChangedListener[0])) {
                        l.onForeground();
                    }
                }
                // For the same start, foreground listeners run before the lifecycle callbacks.
                for (Utils.OnActivityLifecycleCallback c : LIFECYCLE.values().toArray(new Utils.OnActivityLifecycleCallback[0])) {
                    c.onActivityStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (Utils.OnActivityLifecycleCallback c : LIFECYCLE.values().toArray(new Utils.OnActivityLifecycleCallback[0])) {
                    c.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (Utils.OnActivityLifecycleCallback c : LIFECYCLE.values().toArray(new Utils.OnActivityLifecycleCallback[0])) {
                    c.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Lifecycle callbacks see the stop before onBackground fires, which is the reverse
                // of the order in onActivityStarted.
                for (Utils.OnActivityLifecycleCallback c : LIFECYCLE.values().toArray(new Utils.OnActivityLifecycleCallback[0])) {
                    c.onActivityStopped(activity);
                }
                // An activity stopping to be recreated keeps its place in the count. The recreated
                // instance's start then uses up the flag.
                if (activity.isChangingConfigurations()) {
                    sConfigChanging = true;
                } else if (--sStarted == 0) {
                    for (Utils.OnAppStatusChangedListener l : STATUS.values().toArray(new Utils.OnAppStatusChangedListener[0])) {
                        l.onBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                for (Utils.OnActivityLifecycleCallback c : LIFECYCLE.values().toArray(new Utils.OnActivityLifecycleCallback[0])) {
                    c.onActivitySaveInstanceState(activity, outState);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (Utils.OnActivityLifecycleCallback c : LIFECYCLE.values().toArray(new Utils.OnActivityLifecycleCallback[0])) {
                    c.onActivityDestroyed(activity);
                }
            }
        });
    }
}
