/*
 * Gson target pairing a course id and an ecode with an int status, all read from the JSON keys
 * named in the annotations.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

public class OnlineCourseLiveRoomState {
    @SerializedName("courseId")
    private String mCourseId;
    @SerializedName("ecode")
    private String mEcode;
    /**
     * Read from the JSON key buzzStatus, not liveStatus; the value stays 0 when that key is
     * missing.
     */
    @SerializedName("buzzStatus")
    private int mLiveStatus;

    public String getCourseId() {
        return mCourseId;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public String getEcode() {
        return mEcode;
    }

    public void setEcode(String ecode) {
        mEcode = ecode;
    }

    public int getLiveStatus() {
        return mLiveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        mLiveStatus = liveStatus;
    }
}
