/*
 * Wraps android.util.Log so that messages are written only when debugging is enabled.
 */
package app.statusbar;

import android.util.Log;

/**
 * debug 辅助类
 *
 */

public final class DebugLog {
    private DebugLog() {
    }

    /**
     * The flag is copied from TrendsConfig.debug once, at class initialization, so later changes
     * to that field are not seen.
     */
    private static boolean enabled = TrendsConfig.debug;

    /**
     * The tag is the class's simple name, "DebugLog".
     */
    private static final String TAG = DebugLog.class.getSimpleName();

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void error(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }


}
