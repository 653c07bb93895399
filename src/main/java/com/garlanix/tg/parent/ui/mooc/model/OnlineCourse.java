/*
 * Holds one online course as parsed from JSON by Gson: ids, cover, name, summary, price,
 * institution, and int codes for deletion, status, online type, sale type and course type.
 * @SerializedName maps each JSON key onto a field, and for cover and name also accepts alternate
 * keys, so payloads that use thumb or title fill the same fields. No logic runs beyond getters and
 * setters.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

public class OnlineCourse {

    /**
     * Both constants equal 2 but belong to different fields: compare STATUS_SOLD_OUT with
     * getStatus and ONLINE_LIVE with getOnlineType.
     */
    public static final int STATUS_SOLD_OUT = 2; //售罄
    public static final int ONLINE_LIVE = 2; //在线直播

    @SerializedName("id")
    private String mCourseId;

    /**
     * Filled from coverUrl or thumb; if one payload carries both keys, Gson keeps the value read
     * last.
     */
    @SerializedName(value = "coverUrl", alternate = {"thumb"})
    private String mCourseCover;

    /**
     * Filled from name or title, with the same last-one-wins rule when both appear.
     */
    @SerializedName(value = "name", alternate = {"title"})
    private String mCourseName;

    @SerializedName("summary")
    private String mSubTitle;

    /**
     * Kept as the string from the payload; nothing here parses or formats the price.
     */
    @SerializedName("price")
    private String mCoursePrice;

    @SerializedName("delStatus")
    private int mDeleteStatus;

    @SerializedName("status")
    private int mStatus;

    @SerializedName("institutionId")
    private String mInstitutionId;

    @SerializedName("institutionName")
    private String mInstitutionName;

    @SerializedName("onlineType")
    private int mOnlineType;

    /**
     * JSON sellTypeFlag lands here and is read back with getSubscribeType.
     */
    @SerializedName("sellTypeFlag")
    private int mSubscribeType;
    @SerializedName("url")
    private String mUrl;

    /**
     * is_on_line is a separate code from onlineType above; each has its own getter and setter.
     */
    @SerializedName("is_on_line")
    private int mIsOnlineType;

    /**
     * Unlike the other fields, courseType has no m prefix and no alternate key.
     */
    @SerializedName("courseType")
    private int courseType;

    public String getCourseCover() {
        return mCourseCover;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public String getCoursePrice() {
        return mCoursePrice;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getDeleteStatus() {
        return mDeleteStatus;
    }

    public String getInstitutionId() {
        return mInstitutionId;
    }

    public String getInstitutionName() {
        return mInstitutionName;
    }

    public int getIsOnlineType() {
        return mIsOnlineType;
    }

    public int getOnlineType() {
        return mOnlineType;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public int getSubscribeType() {
        return mSubscribeType;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setCourseCover(String courseCover) {
        mCourseCover = courseCover;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    public void setCoursePrice(String coursePrice) {
        mCoursePrice = coursePrice;
    }

    public void setDeleteStatus(int deleteStatus) {
        mDeleteStatus = deleteStatus;
    }

    public void setInstitutionId(String institutionId) {
        mInstitutionId = institutionId;
    }

    public void setInstitutionName(String institutionName) {
        mInstitutionName = institutionName;
    }

    public void setIsOnlineType(int isOnlineType) {
        mIsOnlineType = isOnlineType;
    }

    public void setOnlineType(int onlineType) {
        mOnlineType = onlineType;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public void setSubscribeType(int subscribeType) {
        mSubscribeType = subscribeType;
    }

    public void setUrl(String url) {
        mUrl = url;
    }


}
