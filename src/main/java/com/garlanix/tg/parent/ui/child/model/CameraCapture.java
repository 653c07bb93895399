/*
 * Plain data holder for one camera device as Gson reads it from JSON. It holds the device's
 * serial, name, capture URL, owning institution and several integer status codes. SchoolCameraList
 * and ShopCameraList each hold a list of these.
 */
package com.garlanix.tg.parent.ui.child.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraCapture {
    @SerializedName("deviceSerial")
    private String mDeviceSerial;
    /**
     * mId and mType carry no SerializedName, so under Gson's default naming Gson matches them by
     * their Java field names, not by short keys like the other fields.
     */
    @Expose
    private String mId;
    @SerializedName("institutionId")
    private String mInstitutionId;
    @SerializedName("captureUrl")
    private String mCaptureUrl;
    /**
     * The integer status fields stay 0 when their keys are missing from the JSON, so 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("consumerStatus")
    private int mConsumerStatus;
    @SerializedName("deviceName")
    private String mDeviceName;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("openStatus")
    private int mOpenStatus;
    @Expose
    private int mType;
    @SerializedName("sceneStatus")
    private int mSceneStatus;
    @SerializedName("title")
    private String mTitle;
    /**
     * Stays false when the safeguard key is absent.
     */
    @SerializedName("safeguard")
    private boolean mSafeguard;

    public String getDeviceSerial() {
        return mDeviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        mDeviceSerial = deviceSerial;
    }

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

    public String getCaptureUrl() {
        return mCaptureUrl;
    }

    public void setCaptureUrl(String captureUrl) {
        mCaptureUrl = captureUrl;
    }

    public int getConsumerStatus() {
        return mConsumerStatus;
    }

    public void setConsumerStatus(int consumerStatus) {
        mConsumerStatus = consumerStatus;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getOpenStatus() {
        return mOpenStatus;
    }

    public void setOpenStatus(int openStatus) {
        mOpenStatus = openStatus;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getSceneStatus() {
        return mSceneStatus;
    }

    public void setSceneStatus(int sceneStatus) {
        mSceneStatus = sceneStatus;
    }

    /**
     * These accessors keep the m prefix (getmTitle, setmTitle, ismSafeguard, setmSafeguard),
     * unlike the others, and callers must use these exact names.
     */
    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public boolean ismSafeguard() {
        return mSafeguard;
    }

    public void setmSafeguard(boolean mSafeguard) {
        this.mSafeguard = mSafeguard;
    }
}
