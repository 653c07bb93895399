/*
 * Holds the course detail response that Gson fills: top-level flags for favorite, purchase, member
 * and free-region state, tip texts, a PC play URL, and nested course, guide, chapter-list and shop
 * objects. Fields without @SerializedName are read from JSON keys equal to their names, so
 * renaming such a field changes the key it reads. The class is Serializable, so each nested type
 * reached through its fields must also be Serializable, or writing an instance fails with
 * NotSerializableException.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineCourseDetailBean implements Serializable {
    private String ecode;
    private String imaccount;
    private String  preferentialTips;
    /**
     * Stays 0 when the key is missing, because Gson only overwrites fields that appear in the
     * JSON.
     */
    private int isFreeRegion;
    /**
     * A missing key leaves 0, which matches neither listed value, so a test written as != 2 would
     * treat such a course as collected.
     */
    private int favoriteStatus;//收藏状态 1:收藏 2:未收藏 上层可能不用返回
    private int subscribedStatus;//购买状态 1:已购买 2:未购买 上层可用此判断是否能观看
    @SerializedName("isVip")
    private int mVipStatus;//1:非会员；2：会员

    private String pcPlayUrl;

    @SerializedName("bugTips")
    private String mBuyTips;

    public String getBuyTips() {
        return mBuyTips;
    }

    public void setBuyTips(String buyTips) {
        mBuyTips = buyTips;
    }


    public String getPreferentialTips() {
        return preferentialTips;
    }

    public void setPreferentialTips(String preferentialTips) {
        this.preferentialTips = preferentialTips;
    }

    public void setIsFreeRegion(int isFreeRegion) {
        this.isFreeRegion = isFreeRegion;
    }

    public int getIsFreeRegion() {
        return isFreeRegion;
    }

    public void setImaccount(String imaccount) {
        this.imaccount = imaccount;
    }

    public String getImaccount() {
        return imaccount;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getEcode() {
        return ecode;
    }


    public String getPcPlayUrl() {
        return pcPlayUrl;
    }

    public void setPcPlayUrl(String pcPlayUrl) {
        this.pcPlayUrl = pcPlayUrl;
    }


    private OnlineCourseModel onlineCourseModel;
    private ClassGuideModel classGuideModel;
    /**
     * Declared as ArrayList rather than List, so the getter and setter expose and accept only
     * ArrayList; it is null when the key is missing.
     */
    private ArrayList<CourseChapterModelList> courseChapterModelList;
    private SimpleShopModel simpleShopModel;

    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public int getSubscribedStatus() {
        return subscribedStatus;
    }

    public void setSubscribedStatus(int subscribedStatus) {
        this.subscribedStatus = subscribedStatus;
    }

    public int getVipStatus() {
        return mVipStatus;
    }

    public void setVipStatus(int vipStatus) {
        mVipStatus = vipStatus;
    }

    public OnlineCourseModel getOnlineCourseModel() {
        return onlineCourseModel;
    }

    public void setOnlineCourseModel(OnlineCourseModel onlineCourseModel) {
        this.onlineCourseModel = onlineCourseModel;
    }

    public ClassGuideModel getClassGuideModel() {
        return classGuideModel;
    }

    public void setClassGuideModel(ClassGuideModel classGuideModel) {
        this.classGuideModel = classGuideModel;
    }

    public ArrayList<CourseChapterModelList> getCourseChapterModelList() {
        return courseChapterModelList;
    }

    public void setCourseChapterModelList(ArrayList<CourseChapterModelList> courseChapterModelList) {
        this.courseChapterModelList = courseChapterModelList;
    }

    public SimpleShopModel getSimpleShopModel() {
        return simpleShopModel;
    }

    public void setSimpleShopModel(SimpleShopModel simpleShopModel) {
        this.simpleShopModel = simpleShopModel;
    }
}
