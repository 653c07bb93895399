/*
 * Bundles a course's price table as received from JSON: a list of per-grade prices, flat amounts
 * for day, month and semester course and care fees, a stage price, a single-session price, and a
 * cost price with a special price. All amounts stay strings and are stored as given, without
 * checks. Fields without annotations map to JSON keys of the same name; the two price fields use
 * costPrice and specialPrice.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the gradePriceList elements must also be serializable whenever this object is
 * written with Java serialization.
 */
public class ProductPriceVo implements Serializable {
    private List<GradePriceList> gradePriceList;
    private String code;
    private String dayMeals;
    private String dayCourse;
    private String monthCourse;
    private String semesterCourse;
    private String monthMeals;
    private String semesterMeals;
    private String stageCourse; // 阶段课程
    private String onceCourse; // 单次课程
    /**
     * The JSON key costPrice is read and written through getOriginalPrice and setOriginalPrice, so
     * the accessor name differs from the key.
     */
    @SerializedName("costPrice") private String mOriginalPrice; // 原价
    @SerializedName("specialPrice") private String mSpecialPrice; // 现价，特价

    @Override
    public String toString() {
        // Only the grade list, the code and the six day, month and semester amounts appear in this
        // text; the stage, single-session, cost and special prices are not printed.
        return "ProductPriceVo{" +
                "gradePriceList=" + gradePriceList +
                ", code='" + code + '\'' +
                ", dayMeals='" + dayMeals + '\'' +
                ", dayCourse='" + dayCourse + '\'' +
                ", monthCourse='" + monthCourse + '\'' +
                ", semesterCourse='" + semesterCourse + '\'' +
                ", monthMeals='" + monthMeals + '\'' +
                ", semesterMeals='" + semesterMeals + '\'' +
                '}';
    }

    public String getCode() {
        return code;
    }

    public String getDayCourse() {
        return dayCourse;
    }

    public String getDayMeals() {
        return dayMeals;
    }

    /**
     * Returns the stored list itself, which is null until it is set or deserialized.
     */
    public List<GradePriceList> getGradePriceList() {
        return gradePriceList;
    }

    public String getMonthCourse() {
        return monthCourse;
    }

    public String getMonthMeals() {
        return monthMeals;
    }

    public String getOnceCourse() {
        return onceCourse;
    }

    public String getOriginalPrice() {
        return mOriginalPrice;
    }

    public String getSemesterCourse() {
        return semesterCourse;
    }

    public String getSemesterMeals() {
        return semesterMeals;
    }

    public String getSpecialPrice() {
        return mSpecialPrice;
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

    public void setGradePriceList(List<GradePriceList> gradePriceList) {
        this.gradePriceList = gradePriceList;
    }

    public void setMonthCourse(String monthCourse) {
        this.monthCourse = monthCourse;
    }

    public void setMonthMeals(String monthMeals) {
        this.monthMeals = monthMeals;
    }

    public void setOnceCourse(String onceCourse) {
        this.onceCourse = onceCourse;
    }

    public void setOriginalPrice(String originalPrice) {
        mOriginalPrice = originalPrice;
    }

    public void setSemesterCourse(String semesterCourse) {
        this.semesterCourse = semesterCourse;
    }

    public void setSemesterMeals(String semesterMeals) {
        this.semesterMeals = semesterMeals;
    }

    public void setSpecialPrice(String specialPrice) {
        mSpecialPrice = specialPrice;
    }

    public void setStageCourse(String stageCourse) {
        this.stageCourse = stageCourse;
    }
}
