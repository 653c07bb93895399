/*
 * Collects app, device and system details. Two identifiers are created once, saved in the
 * "app_info" preferences through putStoredValue and read back through the getStored methods: one
 * is generated and hashed with md5, the other comes from DeviceUtils. Both are available only
 * while the "user_license" entry in the "fake_db" preferences holds "true"; otherwise an empty
 * string comes back. The other methods read package metadata, the WalleChannelReader channel,
 * Build fields and display metrics, and getUserAgent joins them into one string.
 */
package com.pelratro.soft.httplibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.DeviceUtils;
import com.meituan.android.walle.WalleChannelReader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 *
 * APP相关信息工具类
 * <p>
 * 获取APP,手机，操作系统等相关信息
 */

public class AppInfoUtils {
    /**
     * 渠道的key
     */
    public static final String KEY_APP_CHANNEL = "APP_CHANNEL";
    /**
     * 默认渠道
     */
    public static final String DEFAULT_CHANNEL = "ofo";
    /**
     * APP名称默认的key
     */
    public static final String KEY_APP_NAME = "APP_NAME";
    private static final String PREF_FAKE_DB = "fake_db";
    public static final String KEY_USER_LICENSE = "user_license";
    private static final String PREF_APP_INFO = "app_info";
    private static final String KEY_ANDROID_ID = "android_id";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * 获取唯一的ID
     *
     * @return ID
     */
    public static String getUniqueId(Context context) {
        // Boolean.valueOf yields true only for "true" in any letter case, and a missing entry
        // reads as null and gives false. The method therefore returns "" until the flag is stored.
        boolean licensed = Boolean.valueOf(context.getSharedPreferences(PREF_FAKE_DB, 0).getString(KEY_USER_LICENSE, null));

        String strId = AppInfoUtils.getStoredAndroidId(context);

        if (licensed) {
            // getStoredAndroidId defaults to "", so strId is never null and an empty value means
            // no id has been saved yet.
            if (strId.equals("")) {
                // generate a new unique device id
                String uuid = UUID.randomUUID().toString();

                // save for future
                AppInfoUtils.putStoredValue(context, KEY_ANDROID_ID, AppInfoUtils.md5("" + uuid.hashCode()));

                // Hashing the same decimal text of uuid.hashCode() gives the value just stored;
                // for example, a hashCode of -5 hashes the text "-5". Later calls return the
                // stored value.
                return AppInfoUtils.md5("" + uuid.hashCode());
            } else {
                return strId;
            }
        } else {
            return "";
        }
    }

    /**
     * 获取渠道，如没有读取到，默认为ofo
     *
     * @return 渠道
     */
    public static String getChannel(Context mContext) {

        String appChannel = DEFAULT_CHANNEL;
        try {
            // DEFAULT_CHANNEL is passed as the reader's fallback and is also kept when the call
            // throws.
            appChannel = WalleChannelReader.getChannel(mContext, DEFAULT_CHANNEL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appChannel;
    }

    /*获取AppName*/
    public static String getAppName(Context mContext) {
        String appName = "Unknown";
        try {
            // Any exception from the package lookup leaves "Unknown" in place.
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;

            if (metaData != null) {
                // The key scan only checks that KEY_APP_NAME is present. Bundle.getString returns
                // null when the value under that key is not a String.
                for (String key : metaData.keySet()) {
                    if (KEY_APP_NAME.equals(key)) {
                        appName = appInfo.metaData.getString(KEY_APP_NAME);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return appName;
    }

    /**
     * 获取应用程序版本号.
     *
     * @return 当前应用的版本号
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // getPackageInfo returns null when the package name cannot be found, and that case maps to
        // "UnKnown".
        if (info == null) {
            return "UnKnown";
        }
        return info.versionName;
    }


    /**
     * 获取保存的AndroidId
     *
     * @return 获取的AndroidId
     */
    public static String getStoredAndroidId(Context context) {
        return context.getSharedPreferences(PREF_APP_INFO, 0).getString(KEY_ANDROID_ID, "");
    }

    /**
     * 获取硬件中生产厂家品牌
     *
     * @return 品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取屏幕分辨率
     *
     * @return 屏幕分辨率
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Uses pixels in the current orientation; for example, a portrait 1080 by 1920 display
        // gives "1080x1920".
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * 获取设备唯一ID
     *
     * @return 设备ID
     */
    public static String getDeviceId(Context context) {

        boolean licensed = Boolean.valueOf(context.getSharedPreferences(PREF_FAKE_DB, 0).getString(KEY_USER_LICENSE, null));

        if (licensed == true) {
            String strId = getStoredDeviceId(context);

            // TextUtils.isEmpty treats both null and "" as missing, so the DeviceUtils id is
            // fetched and saved only on the first licensed call.
            if (TextUtils.isEmpty(strId)) {
                strId = DeviceUtils.getUniqueDeviceId();
                putStoredValue(context, KEY_DEVICE_ID, strId);
            }
            return strId;
        } else {
            return "";
        }

    }

    /**
     * 获取保存的DeviceId
     *
     * @return 获取的DeviceId
     */
    public static String getStoredDeviceId(Context context) {
        return context.getSharedPreferences(PREF_APP_INFO, 0).getString(KEY_DEVICE_ID, "");
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // Flags of 0 request the basic PackageInfo, which already carries versionName.
            pi = pm.getPackageInfo(context.getPackageName(), 0);

            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDeviceModel() {
        return getModel();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * 获得UserAgent
     *
     * @return UserAgent
     */
    public static String getUserAgent(Context mContext) {
        // The layout is name/version(Android;os;model;resolution;channel;), for example
        // "Demo/1.2(Android;9;M1;1080x1920;main;)". Each call repeats the package lookups and the
        // channel read.
        return getAppName(mContext) + "/" + getVersionName(mContext)
                + "(Android;" + getOsVersion() + ";" + getDeviceModel()
                + ";" + getScreenResolution(mContext) + ";" + getChannel(mContext) + ";)";
    }

    /**
     * 计算源字符串的MD5值
     *
     * @param str 源字符串
     * @return 十六进制的MD5字符串
     */
    public static String md5(String str) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest messageDigest;
        String result = "";
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the digest of non-ASCII text
            // depends on that charset.
            byte[] utf = str.getBytes();
            byte[] digest = messageDigest.digest(utf);

            for (byte aDigest : digest) {
                // Masking turns the signed byte into 0..255; for example, byte -1 becomes 255,
                // which is "ff" in hex.
                int num = aDigest & 0xFF;
                String hex = Integer.toHexString(num);
                // Single-digit values get a leading zero, so 10 gives "a" and then "0a". Each of
                // the 16 digest bytes therefore adds two characters, for 32 in all.
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }

                result += hex;
            }

        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the result stays "".
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将value保存
     *
     * @param key   key
     * @param value value
     */
    public static void putStoredValue(Context context, String key, String value) {
        // commit writes synchronously, so the value is stored before this returns and the next
        // getStored call sees it.
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(PREF_APP_INFO, 0).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
