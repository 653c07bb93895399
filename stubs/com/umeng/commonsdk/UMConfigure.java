// Stand-in for UMeng common SDK (com.umeng.commonsdk.UMConfigure): analytics service whose runtime
// needs libumeng-spy.so. Keeps the configuration it is given; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;
    public static boolean logEnabled;
    public static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        if (appKey != null) {
            UMConfigure.appKey = appKey;
        }
        if (channel != null) {
            UMConfigure.channel = channel;
        }
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
    }
}
