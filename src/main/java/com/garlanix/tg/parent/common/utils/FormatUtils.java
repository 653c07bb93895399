/*
 * Stateless static helpers that turn numbers, dates, times and byte sizes into display strings.
 * They also mask strings, coerce JSON numbers to long and name school terms. formatDate and
 * formatTime build their two-digit parts with formatTwoDigits. The null-taking overloads return
 * the given default instead of formatting.
 */
package com.garlanix.tg.parent.common.utils;

import java.text.DecimalFormat;
import java.util.Locale;

public class FormatUtils {
    /**
     * Only values below 10 get a leading zero: 5 gives "05", 12 gives "12".
     */
    public static String formatTwoDigits(int dateTime) {
        if (dateTime < 10) {
            return "0" + dateTime;
        }
        return "" + dateTime;
    }

    public static String formatDouble(Double amount) {
        return formatDoubleOrDefault(amount, "0.00");
    }

    /**
     * 格式化double值
     */
    public static String formatDoubleOrDefault(Double amount, String defaultStr) {
        if (null == amount) {
            return defaultStr;
        }
        // The pattern groups thousands and drops trailing zeros, with at most two decimals. With
        // the default locale's symbols, 1234.5 gives "1,234.5" and 2.0 gives "2".
        DecimalFormat format = new DecimalFormat(",###.##");
        return format.format(amount);
    }

    /**
     * The value in the given DecimalFormat pattern, e.g. 12.5 with "0.00" gives "12.50".
     */
    public static String decimalDouble(double amount, String pattern) {
        return new DecimalFormat(pattern).format(amount);
    }

    public static String formatDoubleWithPattern(Double amount, String defaultStr, String pattern) {
        if (null == amount) {
            return defaultStr;
        }
        DecimalFormat format = new DecimalFormat(pattern);
        return format.format(amount);
    }

    public static String formatFloat(Float amount) {
        return formatFloatOrDefault(amount, "0.0");
    }

    /**
     * 格式化Float值
     */
    public static String formatFloatOrDefault(Float amount, String defaultStr) {
        if (null == amount) {
            return defaultStr;
        }
        // The Float is widened to double before formatting, with the same pattern as
        // formatDoubleOrDefault.
        DecimalFormat format = new DecimalFormat(",###.##");
        return format.format(amount);
    }

    /**
     * 根据日期的整型值获取格式化日期字符串
     */
    public static String formatDate(int year, int month, int day) {
        // Only upper bounds are checked. formatDate(2023, 3, 7) gives "2023-03-07", and month 0
        // passes through as "00".
        if (month > 12) {
            throw new IndexOutOfBoundsException("月份超过12");
        }
        if (day > 31) {
            throw new IndexOutOfBoundsException("日期不能超过31");
        }
        return year +
                "-" +
                formatTwoDigits(month) +
                "-" +
                formatTwoDigits(day);
    }

    /**
     * 格式化存储容量大小
     */
    public static String formatMemorySize(long memorySize) {
        String value = "0B";
        // Integer division picks the unit: 1536 / 1024 = 1, so 1536 is shown as "1.50KB". Sizes of
        // a gibibyte or more are shown in G.
        if (memorySize / 1024 < 1) {
            value = String.format(Locale.CHINA, "%.2f", (float) (memorySize)) + "B";
        } else if (memorySize / (1024 * 1024) < 1) {
            value = String.format(Locale.CHINA, "%.2f", memorySize / 1024f) + "KB";
        } else if (memorySize / (1024 * 1024 * 1024) < 1) {
            value = String.format(Locale.CHINA, "%.2f", memorySize / 1048576f) + "M";
        } else {
            value = String.format(Locale.CHINA, "%.2f", memorySize / 1073741824f) + "G";
        }
        return value;
    }

    /**
     * 将整型转换成固定长度的字符串，不足的前面补0
     *
     * @param checkCode 需要转换的数值
     * @param length    其位数即字符串的长度
     * @return 转换成的字符串
     */
    public static String padNumber(int checkCode, int length) {
        String checkCodeStr = "";
        String strCheckCode = checkCode + "";
        String strLength = length + "";
        // The target width is the number of digits in length, not length itself. padNumber(7, 100)
        // gives "007", padNumber(7, 3) gives "7". A value longer than the width is not cut.
        for (int i = 0; i < strLength.length() - strCheckCode.length(); i++) {
            checkCodeStr += "0";
        }
        return checkCodeStr + checkCode;
    }

    /**
     * 格式化时间，如时分秒，将格式化为HH:mm:ss
     */
    public static String formatTime(int... times) {
        StringBuilder builder = new StringBuilder();
        for (int time : times) {
            builder.append(":").append(formatTwoDigits(time));
        }
        // substring drops the leading colon: formatTime(9, 5, 30) gives "09:05:30". With no
        // arguments the builder is empty and substring(1, 0) throws
        // StringIndexOutOfBoundsException.
        return builder.substring(1, builder.length());
    }


    /**
     * 将字符串除首尾以外的字符转换成*
     */
    public static String maskMiddle(String str) {
        if (!StringUtils.isEmpty(str)) {
            StringBuilder temp = new StringBuilder();
            temp.append(str, 0, 1);
            // A one-character string comes back unchanged. A two-character string keeps only its
            // first character plus a star, so "ab" becomes "a*".
            if (str.length() == 2) {
                temp.append("*");
            } else if (str.length() > 2) {
                // For three or more characters this appends length minus two stars before the last
                // character, so "abc" becomes "a*c", as long as the input.
                for (int i = 0; i < str.length() - 2; i++) {
                    temp.append("*");
                }
            }
            if (str.length() > 2) {
                temp.append(str.substring(str.length() - 1));
            }
            return temp.toString();
        }
        return "";
    }

    /**
     * 数字类型转换成long,主要针对实现Json解析的数据
     */
    public static long toLong(Object o){
        // JSON parsers often yield Double for every number. The cast truncates toward zero, so 3.9
        // gives 3. Any other type, or null, reaches the ClassCastException below.
        if (o instanceof Double){
            return (long) (double)(Double)o;
        }else if (o instanceof Long){
           return  (long)o;
        }
        else if (o instanceof Integer){
            return  (int)o;
        }
        throw new ClassCastException("从网络获取的数据格式有问题");
    }

    /**
     * The school term a time falls in, as OrderFragment names terms: June to December is the
     * year's 上学期, January to May its 下学期 (e.g. 2023-09-01 gives "2023上学期"); "" for no time.
     */
    public static String time2Term(Long millis) {
        if (millis == null || millis <= 0) {
            return "";
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH counts from zero, hence the +1. The month and year are read in the
        // device's default time zone.
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        return calendar.get(java.util.Calendar.YEAR) + (month > 5 ? "上学期" : "下学期");
    }
}
