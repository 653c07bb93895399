// Stand-in for the Ezviz (萤石) UI kit entry (com.ezvizuikit.open.EZUIKit): the SDK is native and a
// camera/video service, not served here. It stores the app key and access token that are set;
// EZUIPlayer reads them.
package com.ezvizuikit.open;

import android.app.Application;

public class EZUIKit {

    private static boolean sDebug;
    private static Application sApplication;
    private static String sAppKey;
    private static String sAccessToken;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void initWithAppKey(Application application, String appKey) {
        sApplication = application;
        sAppKey = appKey;
    }

    public static void setAccessToken(String accessToken) {
        sAccessToken = accessToken;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static String getAccessToken() {
        return sAccessToken;
    }
}
