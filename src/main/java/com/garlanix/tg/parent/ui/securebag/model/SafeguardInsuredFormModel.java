/*
 * Holds what the safe bag's insured form needs: the insured record, the price, the must-know text
 * and link, and an end time. It arrives inside SafeguardDetailModel, on its own from
 * getSafeguardInsuredInfo, and nested in SafeguardPriceModel, which in turn can nest another form.
 */
package com.garlanix.tg.parent.ui.securebag.model;

import com.google.gson.annotations.SerializedName;

/**
 * 安全包被保险人表单Model
 */
public class SafeguardInsuredFormModel {

    @SerializedName("safeguardInsured")
    private SafeguardInsuredModel mSafeguardInsuredModel;
    @SerializedName("safeguardPrice")
    private SafeguardPriceModel mSafeguardPrice;
    @SerializedName("mustKnownUrl")
    private String mMustKnownUrl;
    @SerializedName("mustKnownTips")
    private String mMustKnownTips;
    /**
     * Read as a long from the lastCourseEndDate key, so the field name and the key differ; it
     * stays 0 when the key is absent.
     */
    @SerializedName("lastCourseEndDate")
    private long mExpireTimeStamp;


    public long getExpireTimeStamp() {
        return mExpireTimeStamp;
    }

    public String getMustKnownTips() {
        return mMustKnownTips;
    }

    public String getMustKnownUrl() {
        return mMustKnownUrl;
    }

    public SafeguardInsuredModel getSafeguardInsuredModel() {
        return mSafeguardInsuredModel;
    }

    public SafeguardPriceModel getSafeguardPrice() {
        return mSafeguardPrice;
    }

    public void setExpireTimeStamp(long mExpireTimeStamp) {
        this.mExpireTimeStamp = mExpireTimeStamp;
    }

    public void setMustKnownTips(String mMustKnownTips) {
        this.mMustKnownTips = mMustKnownTips;
    }

    public void setMustKnownUrl(String mMustKnownUrl) {
        this.mMustKnownUrl = mMustKnownUrl;
    }

    public void setSafeguardInsuredModel(SafeguardInsuredModel mSafeguardInsured) {
        this.mSafeguardInsuredModel = mSafeguardInsured;
    }

    public void setSafeguardPrice(SafeguardPriceModel mSafeguardPrice) {
        this.mSafeguardPrice = mSafeguardPrice;
    }
}
