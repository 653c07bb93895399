// Stand-in for Tencent Bugly (com.tencent.bugly.Bugly): crash reporting/upgrade service with native
// code. init keeps its arguments; nothing is reported anywhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static String appId;
    public static boolean isDebug;
    public static BuglyStrategy strategy;

    public static synchronized void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        Bugly.appId = appId;
        Bugly.isDebug = isDebug;
        Bugly.strategy = strategy;
    }
}
