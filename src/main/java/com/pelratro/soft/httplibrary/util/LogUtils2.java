package com.pelratro.soft.httplibrary.util;

import android.text.TextUtils;
import android.util.Log;

/**
 *
 * 日志工具类
 */


public class LogUtils2 {
    /**
     * This is a static-only class; even reflective construction throws.
     */
    private LogUtils2() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    private static final String TAG = "HttpLog";

    /**
     * 是否显示日志的开关
     */
    private static boolean enabled = true;

    /**
     * verbose日志
     *
     * @param msg 信息
     */
    public static void verbose(String msg) {
        verbose(TAG, msg);
    }

    /**
     * verbose日志
     *
     * @param tag  标记
     * @param msg  信息
     */
    public static void verbose(String tag, String msg) {
        if (!enabled || TextUtils.isEmpty(msg)) {
            return;
        }
    }


    /**
     * debug日志
     *
     * @param msg 信息
     */
    public static void debug(String msg) {
        debug(TAG, msg);
    }

    /**
     * 普通日志（按 debug 输出）
     *
     * @param msg 信息
     */
    public static void log(String msg) {
        debug(msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * debug日志，过长的信息分段输出
     *
     * @param tag  标记
     * @param msg  信息
     */
    public static void debug(String tag, String msg) {
        if (!enabled || TextUtils.isEmpty(msg)) {
            return;
        }
        // The message is trimmed first, so a whitespace-only message logs nothing.
        String message = msg.trim();

        int index = 0;
        // Long messages go out in chunks of 3500 characters; for example, 8000 characters log as
        // 3500, 3500 and 1000. Each chunk is trimmed again, so whitespace at chunk edges is
        // dropped.
        int maxLength = 3500;
        while (index < message.length()) {
            int end = Math.min(index + maxLength, message.length());
            Log.d(tag, message.substring(index, end).trim());
            index += maxLength;
        }
    }


    /**
     * 是否显示日志的开关
     *
     * @return 开关
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置是否显示日志的开关，true为显示，false为不显示
     *
     * @param isLog 开关
     */
    public static void setEnabled(boolean isLog) {
        // The switch is static, so it affects every tag and every caller.
        enabled = isLog;
    }

    /**
     * warn日志
     *
     * @param msg 信息
     */
    public static void warn(String msg) {
        warn(TAG, msg);
    }

    /**
     * 程序异常警告日志
     *
     * @param tag logcat标记
     * @param msg 信息
     */
    public static void warn(String tag, String msg) {
        if (!enabled || TextUtils.isEmpty(msg)) {
            return;
        }
        Log.w(tag, msg);
    }

}
