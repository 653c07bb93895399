/*
 * Formats dates with SimpleDateFormat in the device's default locale, and converts second counts
 * given as text into milliseconds.
 */
package com.garlanix.tg.parent.ui.newstore.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与时长换算
 */
public class DateUtils {

    /**
     * 按 yyyy-MM-dd 格式化
     */
    public static String formateDate(Date date) {
        return dateToString(date, "yyyy-MM-dd");
    }

    /**
     * 按给定格式格式化；日期为空时返回空串
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter is made on each call, so no formatter is shared between callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 秒数（字符串）换算为毫秒；为空或不是数字时为 0
     */
    public static long getMillsTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return 0;
        }
        try {
            // Rounded to the nearest millisecond: "1.5" gives 1500, and " 2 " gives 2000 after
            // trimming.
            return Math.round(Double.parseDouble(seconds.trim()) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
