package com.garlanix.tg.parent.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;

/**
 * App and device state: debug build, WeChat installed, notification permission, settings page.
 */
public class AppUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Whether WeChat is installed (for WeChat sign-in and sharing). */
    public static boolean isWeixinInstalled(Context context) {
        // A missing package throws NameNotFoundException, which stands for "not installed". On
        // Android 11 and later, another app's package is only visible if the manifest lists it
        // under queries.
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context) {
        return isWeixinInstalled(context);
    }

    public static boolean isInstalled(Context context) {
        return isWeixinInstalled(context);
    }

    /** Whether this is a debuggable build. */
    public static boolean isDebugBuild(Context context) {
        // Follows the installed package's debuggable flag, so any debuggable variant counts.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode(Context context) {
        return isDebugBuild(context);
    }

    public static boolean isDebug(Context context) {
        return isDebugBuild(context);
    }

    /** An activity that is neither finishing nor destroyed. */
    public static boolean isActivityValid(Activity activity) {
        // isDestroyed is checked as well, because an activity torn down for a configuration change
        // is destroyed without finishing.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isNotificationEnabled() {
        // This is the app-wide notification switch, read through the application context, so no
        // activity is needed.
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }

    /** Opens this app's page in the system settings. */
    public static void openAppSettings() {
        Context context = Utils.getApp();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Required because an application context, which has no task of its own, starts the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The broadcast action of a tapped push notification, unique to this package. */
    public static String getNotifyAction(Context context) {
        // For package "a.b" this is "a.b.action.NOTIFY_ENTER".
        return context.getPackageName() + ".action.NOTIFY_ENTER";
    }
}
