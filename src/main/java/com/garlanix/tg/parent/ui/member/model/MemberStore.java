/*
 * Gson maps one store entry into this class. Every field is a String, including distance and
 * discount rate, so any numeric use needs parsing by the caller. Absent keys leave their fields
 * null.
 */
package com.garlanix.tg.parent.ui.member.model;

import com.google.gson.annotations.SerializedName;

public class MemberStore {

    @SerializedName("entCode")
    private String mEntCode;

    @SerializedName("name")
    private String mName;

    /**
     * The JSON key differs from the field name, so the field can be renamed but the annotation
     * value must stay the same for mapping to work.
     */
    @SerializedName("viewDiscountRate")
    private String mDiscountRate;

    @SerializedName("address")
    private String mAddress;

    @SerializedName("id")
    private String mId;

    @SerializedName("logo")
    private String mLogo;

    /**
     * Read from the plural "subTags" key but held as one String, so any splitting is left to the
     * caller.
     */
    @SerializedName("subTags")
    private String mSubTag;

    @SerializedName("mainImgUrl")
    private String mMainImgUrl;

    /**
     * Kept as a String exactly as received, so any units or formatting come from the JSON.
     */
    @SerializedName("distance")
    private String mDistance;

    public String getAddress() {
        return mAddress;
    }

    public String getDiscountRate() {
        return mDiscountRate;
    }

    public String getDistance() {
        return mDistance;
    }

    public String getEntCode() {
        return mEntCode;
    }

    public String getId() {
        return mId;
    }

    public String getLogo() {
        return mLogo;
    }

    public String getMainImgUrl() {
        return mMainImgUrl;
    }

    public String getName() {
        return mName;
    }

    public String getSubTag() {
        return mSubTag;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setDiscountRate(String discountRate) {
        mDiscountRate = discountRate;
    }

    public void setDistance(String distance) {
        mDistance = distance;
    }

    public void setEntCode(String entCode) {
        mEntCode = entCode;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setLogo(String logo) {
        mLogo = logo;
    }

    public void setMainImgUrl(String mainImgUrl) {
        mMainImgUrl = mainImgUrl;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSubTag(String subTag) {
        mSubTag = subTag;
    }
}
