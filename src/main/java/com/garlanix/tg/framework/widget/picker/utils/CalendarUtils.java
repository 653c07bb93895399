/*
 * Static date helpers for the picker: days in a 1-based month, and turning a timestamp or
 * formatted string into a DateValue through the device's default Calendar.
 */
package com.garlanix.tg.framework.widget.picker.utils;

import android.text.TextUtils;

import com.garlanix.tg.framework.widget.picker.DateValue;
import com.garlanix.tg.parent.common.utils.DateUtils2;

import java.util.Calendar;

/**
 * Description:时间工具类
 */
public class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * Uses the Gregorian leap-year rule for February: 2024 and 2000 give 29, and 1900 gives 28. A
     * month outside 1..12 falls to the default and gives 30.
     */
    public static int getDaysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0))
                    return 29;
                else
                    return 28;
            default:
                return 30;
        }
    }

    public static DateValue fromTimestamp(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based months used by DateValue.
        return new DateValue(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static DateValue parse(String dataStr, String format) {
        // A null or empty string gives today's date instead of being parsed.
        if (TextUtils.isEmpty(dataStr)) return CalendarUtils.fromTimestamp(System.currentTimeMillis());
        long timeStamp = DateUtils2.parseToMillis(dataStr, format);
        return CalendarUtils.fromTimestamp(timeStamp);
    }
}
