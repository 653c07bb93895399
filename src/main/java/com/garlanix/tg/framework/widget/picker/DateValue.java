/*
 * Mutable holder for a calendar date with optional hour and minute. Months are 1-based here, as
 * CalendarUtils.fromTimestamp stores them and getDaysInMonth expects, and date means day of month.
 */
package com.garlanix.tg.framework.widget.picker;

/**
 * Description:日期值
 */
public class DateValue {
    private int year;
    private int month;
    private int date;
    private int hour;
    private int minute;

    /**
     * @param year  年
     * @param month 月
     * @param date  日
     */
    public DateValue(int year, int month, int date) {
        // Hour and minute are left at their default of 0 with this constructor.
        this.year = year;
        this.month = month;
        this.date = date;
    }

    /**
     * @param year   年
     * @param month  月
     * @param date   日
     * @param hour   时
     * @param minute 分
     */
    public DateValue(int year, int month, int date, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.hour = hour;
        this.minute = minute;
    }

    public int getDate() {
        return date;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
