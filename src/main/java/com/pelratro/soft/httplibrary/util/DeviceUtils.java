package com.pelratro.soft.httplibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Device facts a web page may ask for (getPhoneInfo): device id, Wi-Fi address and name, CPU,
 * memory, screen and app version.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return AppInfoUtils.getDeviceId(context);
    }

    public static String getScreenResolution(Context context) {
        return AppInfoUtils.getScreenResolution(context);
    }

    public static String getAppVersionName(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    /** The Wi-Fi access point's MAC address, or "" when not on Wi-Fi. */
    public static String getWifiAddress(Context context) {
        WifiInfo info = wifiInfo(context);
        // BSSID is null when there is no Wi-Fi connection.
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    /** The Wi-Fi network's name without quotes, or "" when not on Wi-Fi. */
    public static String getWifiName(Context context) {
        WifiInfo info = wifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        // UNKNOWN_SSID is what Android gives when it has no network name to show.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // Android wraps UTF-8 names in double quotes, so "Home" with quotes becomes Home. Quotes
        // inside a name are removed too.
        return ssid.replace("\"", "");
    }

    /** The number of CPU cores. */
    public static String getCpuInfo() {
        // Cores available to this process, for example "8".
        return String.valueOf(Runtime.getRuntime().availableProcessors());
    }

    /** The device's total memory in bytes. */
    public static String getTotalMemory() {
        // Uses HttpLibrary's stored context, not a parameter; the result is "" until that is set.
        Context context = com.pelratro.soft.httplibrary.HttpLibrary.appContext;
        if (context == null) {
            return "";
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memory);
        return String.valueOf(memory.totalMem);
    }

    private static WifiInfo wifiInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The application context is used so WifiManager never holds an activity.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? null : wifi.getConnectionInfo();
    }
}
