// Stand-in for Tencent Bugly's CrashReport (crash reporting service; native code). Only the
// UserStrategy type the app builds.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }
}
