/*
 * Groups a store's courses from JSON into three lists: general products and special class products
 * as SimpleCourseProductModel, and online courses as SimpleOnlineCourse.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;

import java.util.List;

public class StoreCourseModel {
    /**
     * Each of the three lists is null when its key is absent, so callers must check for null
     * before iterating or calling size().
     */
    @SerializedName("generalProducts")
    private List<SimpleCourseProductModel> mCourseList;
    @SerializedName("specialClassProducts")
    private List<SimpleCourseProductModel> mSpecialCourseList;

    public List<SimpleOnlineCourse> getmOnlineCourseList() {
        return mOnlineCourseList;
    }

    public void setmOnlineCourseList(List<SimpleOnlineCourse> mOnlineCourseList) {
        this.mOnlineCourseList = mOnlineCourseList;
    }

    /**
     * This field is declared below the accessors that read and write it. Its accessors keep the m
     * prefix, as in getmOnlineCourseList and setmOnlineCourseList.
     */
    @SerializedName("onlineCourses")
    private List<SimpleOnlineCourse> mOnlineCourseList;


    public List<SimpleCourseProductModel> getCourseList() {
        return mCourseList;
    }

    public List<SimpleCourseProductModel> getSpecialCourseList() {
        return mSpecialCourseList;
    }

    public void setCourseList(List<SimpleCourseProductModel> courseList) {
        mCourseList = courseList;
    }

    public void setSpecialCourseList(List<SimpleCourseProductModel> specialCourseList) {
        mSpecialCourseList = specialCourseList;
    }
}
