package com.garlanix.tg.parent.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Millisecond time stamps to text and back.
 */
public class DateUtils2 {

    /** The time stamp (a number or numeric text) in the pattern; "" for null. */
    public static String formatMillis(Object millis, String pattern) {
        if (millis == null) {
            return "";
        }
        return TimeUtils.formatDateOnly(NumberUtils.parseLong(millis), pattern);
    }

    public static String formatDate(Object millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String millisToString(Object millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /** The time stamp of the text in the pattern, or 0 when it does not parse. */
    public static long parseToMillis(String text, String pattern) {
        try {
            // A new format on each call, because SimpleDateFormat is not thread-safe. Parsing uses
            // the default locale and time zone. A null text or pattern also gives 0.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    public static long stringToMillis(String text, String pattern) {
        return parseToMillis(text, pattern);
    }

    /** "刚刚", "5分钟前", "昨天12:30"… as TimeUtils.formatRelativeTime. */
    public static String formatTimeAgo(long millis) {
        return TimeUtils.formatRelativeTime(millis);
    }

    /** The current time in milliseconds. */
    public static long getServerTime() {
        return System.currentTimeMillis();
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long millis) {
        // Sub-second parts are cut off and negatives count as zero. 3,725,000 ms gives "1:02:05",
        // 65,000 ms gives "01:05", and -5 ms gives "00:00".
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }
}
