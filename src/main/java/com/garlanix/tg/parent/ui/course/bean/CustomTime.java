package com.garlanix.tg.parent.ui.course.bean;

import java.io.Serializable;
import java.util.Locale;

/**
 * A picked date and time. Like java.util.Date, getYear() counts from 1900; the constructor and
 * setYear take either a full year (2024) or a Date-style one (124). Months are 1-12.
 */
public class CustomTime implements Serializable {

    /**
     * Always the full year, such as 2024. setYear converts Date-style values, but the no-arg
     * constructor leaves 0.
     */
    private int year;
    /**
     * Month and date default to 1, so a new instance formats as "0000-01-01 00:00".
     */
    private int month = 1;
    private int date = 1;
    private int hour;
    private int minute;

    public CustomTime() {
    }

    public CustomTime(int year, int month, int date, int hour, int minute) {
        setYear(year);
        this.month = month;
        this.date = date;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Years since 1900.
     */
    public int getYear() {
        return year - 1900;
    }

    public void setYear(int year) {
        // Values below 1900 are taken as years since 1900, so 124 becomes 2024 and 2024 stays
        // 2024.
        this.year = year < 1900 ? year + 1900 : year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * "yyyy-MM-dd".
     */
    public String getYYYYMMdd() {
        // Uses the stored full year, not getYear(). For example, 2024, 3, 5 gives "2024-03-05".
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, date);
    }

    /**
     * "yyyy-MM-dd HH:mm", the form sent as startTime.
     */
    @Override
    public String toString() {
        return String.format(Locale.CHINA, "%s %02d:%02d", getYYYYMMdd(), hour, minute);
    }
}
