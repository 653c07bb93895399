/*
 * One shop's camera group as Gson reads it from JSON, shown through the CameraList interface with
 * getType() returning TYPE_SHOP. The shop's own id and name fill the institution id and title, and
 * its devices come from videoList.
 */
package com.garlanix.tg.parent.ui.child.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopCameraList implements CameraList {
    /**
     * The JSON keys id and name are stored as mInstitutionId and mTitle, so the shop's own id
     * serves as the institution id.
     */
    @SerializedName("id")
    private String mInstitutionId;
    @SerializedName("name")
    private String mTitle;
    /**
     * The logo is available only through this class, not through CameraList.
     */
    @SerializedName("logo")
    private String mLogo;
    @SerializedName("safeguard")
    private boolean mSafeguard;
    @SerializedName("videoList")
    private List<CameraCapture> mCameraCaptureList;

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

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(String logo) {
        mLogo = logo;
    }

    public List<CameraCapture> getCameraCaptureList() {
        return mCameraCaptureList;
    }

    public void setCameraCaptureList(List<CameraCapture> cameraCaptureList) {
        mCameraCaptureList = cameraCaptureList;
    }

    @Override
    public int getType() {
        return TYPE_SHOP;
    }

    /**
     * Returns the safeguard flag, which is false when that key is absent.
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
