/*
 * Holds two OnlineCourse lists read from JSON: the courses under subscribedCourses and the courses
 * under homeRecommendedCourses. OnlineCourseHomeModel reaches this object through its
 * homeOnlineCourses key. A missing key leaves its list null rather than empty.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineCourseHomeInfo {
    @SerializedName("subscribedCourses")
    private List<OnlineCourse> mSubscribeCourseList;
    @SerializedName("homeRecommendedCourses")
    private List<OnlineCourse> mRecommendCourseList;

    public List<OnlineCourse> getRecommendCourseList() {
        return mRecommendCourseList;
    }

    public void setRecommendCourseList(List<OnlineCourse> recommendCourseList) {
        mRecommendCourseList = recommendCourseList;
    }

    public List<OnlineCourse> getSubscribeCourseList() {
        return mSubscribeCourseList;
    }

    public void setSubscribeCourseList(List<OnlineCourse> subscribeCourseList) {
        mSubscribeCourseList = subscribeCourseList;
    }
}
