/*
 * Holds one store entry of a course-search response. Gson fills it, including the nested list of
 * CourseSearchProduct items under productList. The store's code, name, logo, distance, id, score,
 * address and products are read through getters. Setters allow the object to be built by hand.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseSearchResult {

    /**
     * The JSON key entCode fills a field and accessor that are both named Ecode.
     */
    @SerializedName("entCode")
    private String mEcode;
    @SerializedName("name")
    private String mStoreName;
    @SerializedName("logo")
    private String mLogo;
    /**
     * A primitive, so it reads 0.0 when the key is absent, and that cannot be told apart from a
     * real zero distance.
     */
    @SerializedName("distance")
    private double mDistance;
    @SerializedName("id")
    private String mId;
    /**
     * Kept as a string, exactly as sent, so callers must parse it themselves before doing any
     * arithmetic with it.
     */
    @SerializedName("averageScore")
    private String mScore;
    @SerializedName("address")
    private String mAddress;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("productList")
    private List<CourseSearchProduct> mProductList;

    public String getAddress() {
        return mAddress;
    }

    public double getDistance() {
        return mDistance;
    }

    public String getEcode() {
        return mEcode;
    }

    public String getId() {
        return mId;
    }

    public String getLogo() {
        return mLogo;
    }

    public List<CourseSearchProduct> getProductList() {
        return mProductList;
    }

    public String getScore() {
        return mScore;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setDistance(double distance) {
        mDistance = distance;
    }

    public void setEcode(String ecode) {
        mEcode = ecode;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setLogo(String logo) {
        mLogo = logo;
    }

    public void setProductList(List<CourseSearchProduct> productList) {
        mProductList = productList;
    }

    public void setScore(String score) {
        mScore = score;
    }

    public void setStoreName(String storeName) {
        mStoreName = storeName;
    }

}
