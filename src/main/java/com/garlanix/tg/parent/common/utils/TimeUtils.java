/*
 * Date and time helpers. They format durations and timestamps with SimpleDateFormat in the
 * device's default time zone, turn a millisecond timestamp into a relative Chinese label, parse
 * date strings, and check whether the current time falls in a range. formatRelativeTime drives
 * most of the file: it compares the timestamp with the boundaries from getTodayStartMillis,
 * getWeekStartMillis and getYearStartMillis, then hands off to formatByType with one of the
 * FORMAT_ codes. Every formatter is created per call, but getWeekdayName writes its result into
 * the static weekday field.
 */
package com.garlanix.tg.parent.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class TimeUtils {
    /**
     * Results of getTimeRangeState; its three branches cover every case, so it always returns one
     * of these.
     */
    public static final int STATE_BEFORE = 1;
    public static final int STATE_ONGOING = 2;
    public static final int STATE_ENDED = 3;
    /**
     * Format codes for formatByType; any other value makes it return an empty string.
     */
    public static int FORMAT_FULL_DATE = 1;
    public static int FORMAT_MONTH_DAY = 2;
    public static int FORMAT_WEEKDAY = 3;
    public static int FORMAT_TIME = 4;

    private static String weekday;

    /**
     * 视频时长: seconds as "MM:SS", or "H:MM:SS" from one hour on.
     */
    public static String formatElapsed(long seconds) {
        // Example: 75 gives "01:15" and 3725 gives "1:02:05".
        return android.text.format.DateUtils.formatElapsedTime(seconds);
    }

    /**
     * 将秒数格式化为时分秒
     */
    public static String formatDuration(long seconds) {
        // Example: 3725 seconds gives 1 hour with a remainder of 125, which is 2 minutes and 5
        // seconds: "01小时02分钟05秒". Hours are not capped at 24.
        long hours = seconds / 3600;
        long yu = seconds % 3600;
        long secs = yu % 60;
        long mins = yu / 60;
        return String.format("%02d小时%02d分钟%02d秒", hours, mins, secs);
    }

    /**
     * @param time   需要转化的时间
     * @param format yyyy-MM-dd HH:mm:ss  或者 yyyy-MM-dd
     * @return 时间戳
     * 日期格式字符串转换成时间戳
     */
    public static String dateToTimestamp(String time, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // The result is whole seconds since the epoch, as a string, with milliseconds
            // truncated; a parse failure or bad pattern gives an empty string.
            return String.valueOf(simpleDateFormat.parse(time).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取日期前缀 [4/13] 12:45
     */
    public static String getNowPrefix(String randomNums) {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Numbers are not zero-padded, so at 9:05 the time part reads "9:5".
        return "[" + month + "/" + day + "] " + hour + ":" + minute + " - ";
    }

    /**
     * @param date   日期
     * @param format 格式化 e.g. "yyyy-MM-dd HH:mm:ss"
     * @return 格式化后的字符串
     */
    public static String formatDate(Date date, String format) {
        // A null or empty pattern falls back to the full date-time pattern.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 格式化人性化时间
     *
     * @param timestamp 原时间戳
     * @return 格式化输出
     */
    public static String formatRelativeTime(long timestamp) {
        // diff is in milliseconds, so timestamp must also be in milliseconds, not seconds.
        long now = System.currentTimeMillis();
        long diff = now - timestamp;

        // 未来时间
        if (diff < 0) return formatByType(timestamp, FORMAT_FULL_DATE);

        // 1秒之内，显示刚刚
        if (diff < 1000) return "刚刚";
        // 60秒内返回秒数
        if (diff < 60 * 1000) return String.format(Locale.getDefault(), "%d秒前", diff / 1000);

        // 60分钟内返回分钟数
        if (diff < 60 * 60 * 1000) return String.format(Locale.getDefault(), "%d分钟前", diff / 60000);


        // From here on the timestamp is at least an hour old, and calendar boundaries pick the
        // label. Example: if now is Wednesday 10:00, 08:30 today gives "08:30", Tuesday 22:15
        // gives "昨天22:15", and Monday 09:00 gives the weekday name from pattern "E".
        long todayStart = getTodayStartMillis();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int, so the product does not
        // overflow.
        long yesterdayStart = todayStart - 24 * 60 * 60 * 1000;

        // 周一0点时间戳
        long thisWeekStart = getWeekStartMillis();
        long thisYearStart = getYearStartMillis();
        // 今天
        if (timestamp >= todayStart) {
            return formatByType(timestamp, FORMAT_TIME);
        }
        // 昨天
        else if (timestamp >= yesterdayStart) {
            // %tR on a long reads it as epoch milliseconds and prints a 24-hour HH:mm in the
            // default time zone.
            return String.format("昨天%tR", timestamp);
        }
        // 周一0点之后
        else if (timestamp >= thisWeekStart) {
            return formatByType(timestamp, FORMAT_WEEKDAY);
        } else if (timestamp >= thisYearStart) {
            // Earlier than this week but within the calendar year: shows month, day and time.
            return formatByType(timestamp, FORMAT_MONTH_DAY);
        }
        return formatByType(timestamp, FORMAT_FULL_DATE);
    }

    /**
     * 获取日期前缀 [4/13] 12:45
     */
    public static String getCurrentPrefix() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return "[" + month + "/" + day + "] " + hour + ":" + minute + " - ";
    }


    /**
     * 评语显示时间
     */
    public static String formatReviewTime(String reviewTime) {
        if (TextUtils.isEmpty(reviewTime)) {
            return "";
        }
        // reviewTime must hold decimal epoch milliseconds; a non-numeric string throws
        // NumberFormatException, since only null and empty are caught above.
        long time = Long.parseLong(reviewTime);
        return formatRelativeTime(time);
    }

    /**
     * 判断时间戳是否在 [startTime,endTime] 区间内
     *
     * @return STATE_BEFORE 活动未开始 STATE_ONGOING 活动进行中 STATE_ENDED 活动已结束
     */
    public static int getTimeRangeState(long startTime, long endTime) {
        long currentTime = System.currentTimeMillis();
        Timber.e("currentTimeMillis:" + currentTime + ",startTime：" + startTime + ",endTime:" + endTime);
        int state = 0;
        // Both bounds are inclusive: a currentTime equal to startTime or endTime counts as
        // ongoing.
        if (currentTime >= startTime && currentTime <= endTime) {
            state = STATE_ONGOING;
        } else if (currentTime < startTime) {
            state = STATE_BEFORE;
        } else if (currentTime > endTime) {
            state = STATE_ENDED;
        }
        return state;
    }

    /**
     * 获取本周周一零点时间戳
     *
     * @return 周一0点的时间毫秒数
     */
    public static long getWeekStartMillis() {
        Calendar calendar = Calendar.getInstance();
        // The first day of the week is set before DAY_OF_WEEK below, because Calendar resolves
        // that field within a week that starts on firstDayOfWeek.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        return calendar.getTimeInMillis();
    }

    /**
     * 获取今日零点毫秒数
     */
    private static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        // Keeps today's date and zeroes every time field, giving midnight at the start of today in
        // the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取年度首日零点毫秒数
     */
    private static long getYearStartMillis() {
        Calendar calendar = Calendar.getInstance();
        // Together these give January 1, 00:00:00.000 of the current year in the default time
        // zone.
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * yyyy-MM-dd 获取星期
     *
     * @return 星期几
     */
    public static String getWeekdayName(String dayTime) {
        Calendar calendar = Calendar.getInstance(); // 获得一个日历的实例
        // clear() drops the current time, so hour, minute, second and millisecond all start at
        // zero.
        calendar.clear();
        // The input is split on '-'. Fewer than three parts throws ArrayIndexOutOfBoundsException,
        // and non-numeric parts throw NumberFormatException.
        String[] times = dayTime.split("-");

        // 初始化
        calendar.set(Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]), 0, 0, 0);

        // 星期几
        weekday = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is mapped here to Chinese day
        // names; the result also stays in the static weekday field.
        if ("1".equals(weekday)) {
            weekday = "日";
        } else if ("2".equals(weekday)) {
            weekday = "一";
        } else if ("3".equals(weekday)) {
            weekday = "二";
        } else if ("4".equals(weekday)) {
            weekday = "三";
        } else if ("5".equals(weekday)) {
            weekday = "四";
        } else if ("6".equals(weekday)) {
            weekday = "五";
        } else if ("7".equals(weekday)) {
            weekday = "六";
        }
        return "星期" + weekday;
    }

    /**
     * Returns the four-digit year of an epoch-millisecond timestamp in the default time zone.
     */
    public static String formatYear(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    public static String formatMonth(long timestamp) {
        // The month is zero-padded, "01" to "12".
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * 获取中文日期格式化字符串
     */
    public static String formatChineseDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    public static String formatDateMinute(long timestamp) {
        // 0 is treated as no time set and gives an empty string rather than the epoch date.
        if (timestamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * 判断当前时间是否在[startTime,endTime]区间
     */
    public static boolean isInTimeRange(long startTime, long endTime) {
        long currentTimeMillis = System.currentTimeMillis();
        Timber.e("currentTimeMillis:" + currentTimeMillis + ",startTime:" + startTime + ",endTime:" + endTime);
        // Same inclusive bounds as getTimeRangeState, reduced to a boolean.
        return (currentTimeMillis >= startTime && currentTimeMillis <= endTime);
    }

    /**
     * 检查当前时间是否在指定日期的某个时间段内
     *
     * @param time      日期，格式为"yyyy-M-d"
     * @param timeRange 时间段，格式为"HH:mm ~ HH:mm"
     * @return 是否在时间区间内
     */
    public static boolean isTimeInRange(String time, String timeRange) {

        // timeRange must contain '~'; without it, timeSplit has one element and reading index 1
        // throws.
        String[] timeSplit = timeRange.split("~");
        String startTime = timeSplit[0].trim(); // 开始时间
        String endTime = timeSplit[1].trim(); // 结束时间

        return isTimeInRangeOfDay(time, startTime, endTime);
    }

    /**
     * 检查当前时间是否在指定日期的某个时间段内
     *
     * @param time       日期，格式为"yyyy-M-d"
     * @param startTime  开始时间，格式为"HH:mm"
     * @param stopTime 结束时间，格式为"HH:mm"
     * @return 是否在时间区间内
     */
    public static boolean isTimeInRangeOfDay(String time, String startTime, String stopTime) {
        Timber.e("时间段:");
        String[] times = time.split("-");
        String[] startTimes = startTime.split(":");
        String[] stopTimes = stopTime.split(":");

        int year, month, day, hour, minute, hour1, minute1;

        year = Integer.parseInt(times[0]);
        month = Integer.parseInt(times[1]);
        day = Integer.parseInt(times[2]);
        hour = Integer.parseInt(startTimes[0]);
        minute = Integer.parseInt(startTimes[1]);
        hour1 = Integer.parseInt(stopTimes[0]);
        minute1 = Integer.parseInt(stopTimes[1]);

        // 定义日期实例
        Calendar dateOne = Calendar.getInstance(), dateTwo = Calendar.getInstance();

        // 设置日期起始时间
        dateOne.clear();
        // Calendar months are zero-based, so the month from the string is reduced by one.
        dateOne.set(year, month - 1, day, hour, minute, 0);
        // 设置日期结束时间
        dateTwo.clear();
        dateTwo.set(year, month - 1, day, hour1, minute1, 0);

        // 处理日期
        long date = dateOne.getTimeInMillis();
        long dateAfter = dateTwo.getTimeInMillis();
        long dateBefore = System.currentTimeMillis();

        // Both ends are inclusive. Start and stop fall on the same day, so a range such as "22:00
        // ~ 06:00" never matches.
        return (dateBefore >= date && dateBefore <= dateAfter);
    }

    /**
     * 根据类型获取格式化后的时间
     *
     * @param timestamp  毫秒时间戳
     * @param formatType 格式结果: FORMAT_FULL_DATE:完整日期 FORMAT_MONTH_DAY:月日 FORMAT_WEEKDAY:星期 FORMAT_TIME:时分
     * @return 格式化字符串
     */
    public static String formatByType(long timestamp, int formatType) {
        SimpleDateFormat sdf;
        if (formatType == FORMAT_FULL_DATE) {
            sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        } else if (formatType == FORMAT_MONTH_DAY) {
            sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        } else if (formatType == FORMAT_WEEKDAY) {
            Timber.e("");
            // Pattern "E" gives the short weekday name in the default locale.
            sdf = new SimpleDateFormat("E");
        } else if (formatType == FORMAT_TIME) {
            sdf = new SimpleDateFormat("HH:mm");
        } else {
            return "";
        }

        return sdf.format(new Date(timestamp));
    }

    /**
     * 解析服务器时间
     *
     * @param serverTime 服务器返回的字符串时间 格式yyyy-MM-dd HH:mm:ss
     * @return Date对象，解析失败返回null
     */
    public static Date parseServerTime(String serverTime, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // Parsing uses a fixed GMT+8 zone whatever the device zone is, so the returned Date is the
        // instant that wall-clock time denotes in GMT+8.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00")); // 设置中国时区

        Date data = null;
        try {
            // A parse failure or a null serverTime is logged, and null is returned.
            data = sdf.parse(serverTime);
        } catch (Exception e) {
            Timber.e(e,"");
        }
        return data;
    }

    /**
     * 格式化时间
     *
     * @param timestamp 毫秒时间戳
     * @param format    格式，例如 yyyy-MM-dd ，如无则传null
     * @return 格式化时间
     */
    public static String formatDateOnly(long timestamp, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }
}
