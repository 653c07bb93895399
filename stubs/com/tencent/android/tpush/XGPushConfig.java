// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush), not served here: push settings.
// Keeps what is set; no vendor channel exists, so the vendor token is null and its error code says so.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class XGPushConfig {

    private static final Map<String, Object> settings = new HashMap<>();

    private static synchronized void set(String key, Object value) {
        settings.put(key, value);
    }

    public static synchronized Object get(String key) {
        return settings.get(key);
    }

    public static void enableDebug(Context context, boolean debug) {
        set("debug", debug);
    }

    public static void setOppoPushAppId(Context context, String appId) {
        set("oppoAppId", appId);
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
        set("oppoAppKey", appKey);
    }

    public static void setMiPushAppId(Context context, String appId) {
        set("miAppId", appId);
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        set("miAppKey", appKey);
    }

    public static void enableOtherPush(Context context, boolean enable) {
        set("otherPush", enable);
    }

    public static String getOtherPushToken(Context context) {
        return null;
    }

    public static String getOtherPushErrCode(Context context) {
        return "-1";
    }
}
