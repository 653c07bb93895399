/*
 * One course's camera group as Gson reads it from JSON. It implements CameraList, so a school
 * course can be handled the same way as a shop. It adds the schedule fields weekDays, startTime
 * and endTime, and gets its devices from courseVideoDeviceList.
 */
package com.garlanix.tg.parent.ui.child.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolCameraList implements CameraList {
    @SerializedName("id")
    private String mId;
    /**
     * The JSON schoolId goes into mInstitutionId, so getInstitutionId() on the CameraList view
     * gives the school's id, while mId keeps the course group's own id.
     */
    @SerializedName("schoolId")
    private String mInstitutionId;
    @SerializedName("title")
    private String mTitle;
    /**
     * The weekDays, startTime and endTime values are kept as raw strings, and nothing in this
     * class parses or checks them.
     */
    @SerializedName("weekDays")
    private String mWeekDays;
    @SerializedName("startTime")
    private String mStartTime;
    @SerializedName("endTime")
    private String mEndTime;
    @SerializedName("safeguard")
    private boolean mSafeguard;
    /**
     * Stays null if courseVideoDeviceList is absent from the JSON.
     */
    @SerializedName("courseVideoDeviceList")
    private List<CameraCapture> mCameraCaptureList;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getInstitutionId() {
        return mInstitutionId;
    }

    public void setInstitutionId(String institutionId) {
        mInstitutionId = institutionId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getWeekDays() {
        return mWeekDays;
    }

    public void setWeekDays(String weekDays) {
        mWeekDays = weekDays;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    public List<CameraCapture> getCameraCaptureList() {
        return mCameraCaptureList;
    }

    public void setCameraCaptureList(List<CameraCapture> cameraCaptureList) {
        mCameraCaptureList = cameraCaptureList;
    }

    @Override
    public int getType() {
        return TYPE_SCHOOL;
    }

    /**
     * Returns the same flag as ismSafeguard(), which is false when the JSON has no safeguard key.
     */
    @Override
    public boolean getIsCanSee() {
        return mSafeguard;
    }

    public boolean ismSafeguard() {
        return mSafeguard;
    }

    public void setmSafeguard(boolean mSafeguard) {
        this.mSafeguard = mSafeguard;
    }
}
