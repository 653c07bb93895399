package com.garlanix.tg.parent.common.utils;

/**
 * Time text helpers of the older screens; the formatting is DateUtils2's.
 */
public class TimeUtil {

    public static String getStringForMillis(Object millis, String pattern) {
        return DateUtils2.formatMillis(millis, pattern);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String getStrFromMillis(Object millis) {
        return getStringForMillis(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getCurrentTimeStr(String pattern) {
        // Uses the time at the moment of the call, formatted with the given pattern.
        return getStringForMillis(getCurrentTimeInMillis(), pattern);
    }

    public static long getCurrentTimeInMillis() {
        // Wall-clock time, so it can jump when the device clock is changed.
        return System.currentTimeMillis();
    }
}
