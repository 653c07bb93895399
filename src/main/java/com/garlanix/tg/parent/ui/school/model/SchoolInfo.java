/*
 * Describes one entry of the school list as the server sends it. Gson fills each field from the
 * JSON key named in its annotation, and the accessors only read and write those fields. The two
 * int constants give the values used for the nature field.
 */
package com.garlanix.tg.parent.ui.school.model;

import com.google.gson.annotations.SerializedName;

public class SchoolInfo {

    /**
     * 公立学校
     */
    public static final int NATURE_PUBLIC = 0;
    /**
     * 私立学校
     */
    public static final int NATURE_PRIVATE = 1;

    @SerializedName("address")
    private String mAddress;
    /**
     * Kept as the string the server sent, so any number format or unit in it is passed through
     * unchanged.
     */
    @SerializedName("distance")
    private String mDistance;
    /**
     * The id is a String here, while SchoolDetailBean holds its id as an int.
     */
    @SerializedName("id")
    private String mId;
    /**
     * Read from the JSON key "noticeFlag"; when the key is missing, it stays false.
     */
    @SerializedName("noticeFlag")
    private boolean mLatestNotice;
    @SerializedName("logoUrl")
    private String mLogo;
    /**
     * Boxed, so it is null when "nature" is absent; comparing it to NATURE_PUBLIC or
     * NATURE_PRIVATE with == unboxes it and throws on null.
     */
    @SerializedName("nature")
    private Integer mNature;
    @SerializedName("schoolName")
    private String mSchoolName;

    public String getAddress() {
        return mAddress;
    }

    public String getDistance() {
        return mDistance;
    }

    public String getId() {
        return mId;
    }

    public String getLogo() {
        return mLogo;
    }

    public Integer getNature() {
        return mNature;
    }

    public String getSchoolName() {
        return mSchoolName;
    }

    public boolean isLatestNotice() {
        return mLatestNotice;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setDistance(String distance) {
        mDistance = distance;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setLatestNotice(boolean latestNotice) {
        mLatestNotice = latestNotice;
    }

    public void setLogo(String logo) {
        mLogo = logo;
    }

    public void setNature(Integer nature) {
        mNature = nature;
    }

    public void setSchoolName(String schoolName) {
        mSchoolName = schoolName;
    }
}
