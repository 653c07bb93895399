// Stand-in for Tencent Bugly's CrashReport (crash reporting service; native code). Only the
// UserStrategy type the app builds, and the user id that reports would carry (stored).
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {

    private static String userId = "";

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static String getUserId() {
        return userId;
    }

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }
}
