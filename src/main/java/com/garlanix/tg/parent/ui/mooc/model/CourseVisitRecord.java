/*
 * Mutable holder linking a course id, chapter id and room id to a ChildInfo, with plain getters
 * and setters. It implements neither Serializable nor Parcelable, so it cannot be put into an
 * Intent or Bundle as it stands.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.garlanix.tg.parent.ui.child.model.ChildInfo;

public class CourseVisitRecord {

    private String mCourseId;
    private String mChapterId;
    private String mRoomId;
    private ChildInfo mChildInfo;

    public String getChapterId() {
        return mChapterId;
    }

    public ChildInfo getChildInfo() {
        return mChildInfo;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setChapterId(String chapterId) {
        mChapterId = chapterId;
    }

    public void setChildInfo(ChildInfo childInfo) {
        mChildInfo = childInfo;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }
}
