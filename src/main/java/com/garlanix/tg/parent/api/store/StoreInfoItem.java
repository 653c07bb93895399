/*
 * Holds one store entry as Gson fills it from a store list response. Each private field is bound
 * to a JSON key by @SerializedName, and every getter or setter only reads or writes that field.
 * Unlike StoreInfo, the store id here is the text value of "entCode", and the distance, score and
 * discount rate stay strings as sent. Two public constants give fixed type strings for callers to
 * compare with.
 */
package com.garlanix.tg.parent.api.store;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.course.model.CourseSearchProduct;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;
import com.garlanix.tg.parent.ui.store.model.StoreCourseType;

import java.io.Serializable;
import java.util.List;

public class StoreInfoItem implements Serializable {
    /**
     * Compare with String.equals rather than ==. The match is case-sensitive, so "group" does not
     * equal TYPE_ORG.
     */
    public static final String TYPE_ORG = "Group";
    public static final String TYPE_CHAIN = "Chain";

    @SerializedName("onlineCourseList")
    private List<OnlineCourse> mOnlineCourseList;
    @SerializedName("address")
    private String mStoreAddress;
    /**
     * Text from "entCode", not the numeric Long id that StoreInfo.getId returns, so moving between
     * the two needs an explicit conversion.
     */
    @SerializedName("entCode")
    private String mStoreId;
    @SerializedName("productList")
    private List<CourseSearchProduct> mProductList;
    @SerializedName("courseList")
    private List<StoreCourseType> mCourseTypeList;
    @SerializedName("mainTag")
    private String mMainTag;
    @SerializedName("vipCardType")
    private String mVipCardType;
    @SerializedName("averageScore")
    private String mStoreRank;
    /**
     * Distance arrives already formatted as text. Nothing here parses it or converts units.
     */
    @SerializedName("distance")
    private String mStoreDistance;
    /**
     * Primitive int, so a missing "onlineCourseStatus" reads as 0 and cannot be told apart from a
     * zero the server sent.
     */
    @SerializedName("onlineCourseStatus")
    private int mOnlineCourseStatus;
    @SerializedName("logo")
    private String mStoreLogo;
    @SerializedName("viewDiscountRate")
    private String mDiscountRate;
    /**
     * The "subTags" key maps to one String, so Gson can read it only when the server sends a
     * single string value.
     */
    @SerializedName("subTags")
    private String mSubTag;
    @SerializedName("name")
    private String mStoreName;
    @SerializedName("shopTypeTag")
    private String mShopTypeTag;
    @SerializedName("shopType")
    private String mShopType;

    /**
     * Each list getter returns the stored reference, which is null when its key was absent, and
     * edits to it change this item.
     */
    public List<StoreCourseType> getCourseTypeList() {
        return mCourseTypeList;
    }

    public String getDiscountRate() {
        return mDiscountRate;
    }

    public String getMainTag() {
        return mMainTag;
    }

    public List<OnlineCourse> getOnlineCourseList() {
        return mOnlineCourseList;
    }

    public int getOnlineCourseStatus() {
        return mOnlineCourseStatus;
    }

    public List<CourseSearchProduct> getProductList() {
        return mProductList;
    }

    public String getShopType() {
        return mShopType;
    }

    public String getShopTypeTag() {
        return mShopTypeTag;
    }

    public String getStoreAddress() {
        return mStoreAddress;
    }

    public String getStoreDistance() {
        return mStoreDistance;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public String getStoreLogo() {
        return mStoreLogo;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public String getStoreRank() {
        return mStoreRank;
    }

    public String getSubTag() {
        return mSubTag;
    }

    public String getVipCardType() {
        return mVipCardType;
    }

    public void setCourseTypeList(List<StoreCourseType> courseTypeList) {
        mCourseTypeList = courseTypeList;
    }

    public void setDiscountRate(String discountRate) {
        mDiscountRate = discountRate;
    }

    public void setMainTag(String mainTag) {
        mMainTag = mainTag;
    }

    public void setOnlineCourseList(List<OnlineCourse> onlineCourseList) {
        mOnlineCourseList = onlineCourseList;
    }

    public void setOnlineCourseStatus(int onlineCourseStatus) {
        mOnlineCourseStatus = onlineCourseStatus;
    }

    public void setProductList(List<CourseSearchProduct> productList) {
        mProductList = productList;
    }

    public void setShopType(String shopType) {
        mShopType = shopType;
    }

    public void setShopTypeTag(String shopTypeTag) {
        mShopTypeTag = shopTypeTag;
    }

    public void setStoreAddress(String storeAddress) {
        mStoreAddress = storeAddress;
    }

    public void setStoreDistance(String storeDistance) {
        mStoreDistance = storeDistance;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public void setStoreLogo(String storeLogo) {
        mStoreLogo = storeLogo;
    }

    public void setStoreName(String storeName) {
        mStoreName = storeName;
    }

    public void setStoreRank(String storeRank) {
        mStoreRank = storeRank;
    }

    public void setSubTag(String subTag) {
        mSubTag = subTag;
    }

    public void setVipCardType(String vipCardType) {
        mVipCardType = vipCardType;
    }
}
