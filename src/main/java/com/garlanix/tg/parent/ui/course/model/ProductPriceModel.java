/*
 * Holds the price amounts for one grade code, split by billing period (day, month, semester) and
 * by charge kind (course fee versus care fee), plus a stage-course amount.
 */
package com.garlanix.tg.parent.ui.course.model;

/**
 * There are no serialization annotations, so any name-based JSON mapping uses these field names as
 * its keys.
 */
public class ProductPriceModel {
    private String code; // 等级编码
    /**
     * Every amount is a String with no parsing or validation here, so a missing value stays null
     * and an empty or non-numeric value passes unchanged to whatever formats or sums it.
     */
    private String dayCourse; // 日课程金额
    private String dayMeals; // 日托金额
    private String monthCourse; // 月课程金额
    private String monthMeals; // 月托金额
    private String semesterCourse; // 学期课程金额
    private String semesterMeals; // 学期托金额
    private String stageCourse; // 阶段课程

    public String getCode() {
        return code;
    }

    public String getDayCourse() {
        return dayCourse;
    }

    public String getDayMeals() {
        return dayMeals;
    }

    public String getMonthCourse() {
        return monthCourse;
    }

    public String getMonthMeals() {
        return monthMeals;
    }

    public String getSemesterCourse() {
        return semesterCourse;
    }

    public String getSemesterMeals() {
        return semesterMeals;
    }

    public String getStageCourse() {
        return stageCourse;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDayCourse(String dayCourse) {
        this.dayCourse = dayCourse;
    }

    public void setDayMeals(String dayMeals) {
        this.dayMeals = dayMeals;
    }

    public void setMonthCourse(String monthCourse) {
        this.monthCourse = monthCourse;
    }

    public void setMonthMeals(String monthMeals) {
        this.monthMeals = monthMeals;
    }

    public void setSemesterCourse(String semesterCourse) {
        this.semesterCourse = semesterCourse;
    }

    public void setSemesterMeals(String semesterMeals) {
        this.semesterMeals = semesterMeals;
    }

    public void setStageCourse(String stageCourse) {
        this.stageCourse = stageCourse;
    }
}
