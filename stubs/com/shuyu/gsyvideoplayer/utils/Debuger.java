// Stand-in for GSYVideoPlayer's log helper (com.shuyu.gsyvideoplayer.utils.Debuger): GSYVideoPlayer
// is not served (its ijkplayer renderer is native). Logs when debug logging is on.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static boolean debug = false;

    public static void enable() {
        debug = true;
    }

    public static void disable() {
        debug = false;
    }

    public static void printfLog(String log) {
        if (debug && log != null) {
            Log.i("GSYVideoPlayer", log);
        }
    }
}
