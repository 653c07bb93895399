// Stand-in for the old Tencent TUIKit's video log helper
// (com.tencent.qcloud.uikit.common.component.video.util.LogUtil; TUIKit is not served): writes to
// the Android log.
package com.tencent.qcloud.uikit.common.component.video.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "TUIKit-video";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
