/*
 * Pairs a course name with its course type, both read from JSON as text.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreCourseType implements Serializable {
    @SerializedName("name")
    private String mCourseName;
    /**
     * course_type is held as a String, so compare it with equals rather than as a number.
     */
    @SerializedName("course_type")
    private String mCourseType;

    public String getCourseName() {
        return mCourseName;
    }

    public String getCourseType() {
        return mCourseType;
    }

    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    public void setCourseType(String courseType) {
        mCourseType = courseType;
    }
}
