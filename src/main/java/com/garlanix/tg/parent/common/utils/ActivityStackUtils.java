/*
 * Keeps a shared list of live activities: init hands over the list and registers lifecycle
 * callbacks that add each created activity and remove each destroyed one. Queries read the list
 * from the end, where the latest activity sits, and every access locks on the class, including the
 * destroy callback. Activities created before init are only listed if add is called for them.
 */
package com.garlanix.tg.parent.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities in start order, kept from lifecycle callbacks once init has run.
 */
public class ActivityStackUtils {

    private static final String MAIN_ACTIVITY = "MainActivity";
    private static List<Activity> stack = new ArrayList<>();
    private static Application registered;

    /** Uses the given list as the stack and starts following the app's activities (once per Application). */
    public static synchronized void init(List<Activity> activities) {
        // The caller's list becomes the stack, so both share it; calling init again swaps the list
        // but does not register the callbacks a second time for the same Application.
        stack = activities;
        if (registered == Utils.getApp()) {
            return;
        }
        registered = Utils.getApp();
        registered.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The callback is not a synchronized method, so it takes the same class lock that
                // the static synchronized methods use.
                synchronized (ActivityStackUtils.class) {
                    stack.remove(activity);
                }
            }
        });
    }

    public static synchronized void add(Activity activity) {
        if (!stack.contains(activity)) {
            stack.add(activity);
        }
    }

    /** The activity started last that is still alive, or null. */
    public static synchronized Activity getTopActivity() {
        // Skips finishing entries: with [Main, Detail] where Detail is finishing, Main is
        // returned.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).isFinishing()) {
                return stack.get(i);
            }
        }
        return null;
    }

    public static Activity currentActivity() {
        return getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static synchronized int getStackSize() {
        return stack.size();
    }

    public static int getActivityCount() {
        return getStackSize();
    }

    public static boolean isStackEmpty() {
        return getStackSize() == 0;
    }

    /** Finishes every activity of that simple class name. */
    public static synchronized void finishActivity(String simpleName) {
        // Loops over a copy, so the stack can change while activities are finished without
        // disturbing the iteration.
        for (Activity activity : new ArrayList<>(stack)) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                activity.finish();
            }
        }
    }

    public static void remove(String simpleName) {
        finishActivity(simpleName);
    }

    public static synchronized boolean isMainActivityAlive() {
        for (Activity activity : stack) {
            // The match is by simple name only, so any class called MainActivity counts, whatever
            // its package.
            if (activity.getClass().getSimpleName().equals(MAIN_ACTIVITY) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(stack)) {
            activity.finish();
        }
        // The list is emptied at once, before the activities are actually destroyed, so
        // getStackSize returns 0 straight away.
        stack.clear();
    }

    /** Shows the fragment in the container, on the back stack. */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // The simple class name serves as both tag and back-stack name; committing with state loss
        // avoids the exception thrown after onSaveInstanceState, but then this transaction may not
        // be restored with the saved state.
        fragmentManager.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }
}
