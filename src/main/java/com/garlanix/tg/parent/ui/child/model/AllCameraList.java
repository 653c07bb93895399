/*
 * Holds one response that carries two camera groups. Gson fills it from the JSON keys courseCamera
 * and entCamera, which become a school list and a shop list.
 */
package com.garlanix.tg.parent.ui.child.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllCameraList {
    /**
     * Gson leaves either list null when its key is absent from the JSON, so callers must check
     * before iterating.
     */
    @SerializedName("courseCamera")
    private List<SchoolCameraList> mSchoolCameraList;
    @SerializedName("entCamera")
    private List<ShopCameraList> mShopCameraList;

    public List<SchoolCameraList> getSchoolCameraList() {
        return mSchoolCameraList;
    }

    public void setSchoolCameraList(List<SchoolCameraList> schoolCameraList) {
        mSchoolCameraList = schoolCameraList;
    }

    public List<ShopCameraList> getShopCameraList() {
        return mShopCameraList;
    }

    public void setShopCameraList(List<ShopCameraList> shopCameraList) {
        mShopCameraList = shopCameraList;
    }
}
