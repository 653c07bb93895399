package com.garlanix.tg.common.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Configuration values of the app, read from the manifest's application meta-data.
 */
public final class ConfigUtils {

    /**
     * Not instantiable; every member is static.
     */
    private ConfigUtils() {
    }

    /** The meta-data value of this key, or "" when the app does not declare it. */
    public static String load(String key) {
        Application app = Utils.getApp();
        // With no Application there is no manifest to read, so the answer is "", as for a missing
        // key.
        if (app == null) {
            return "";
        }
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // Meta-data can be an int, float or boolean; String.valueOf turns it into text,
                // e.g. 10 becomes "10".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
