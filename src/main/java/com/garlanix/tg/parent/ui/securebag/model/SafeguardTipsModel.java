/*
 * Holds two links for the safe bag agreement pages, read by Gson from mustKnownUrl and
 * safeguardProductUrl and reached through SafeguardDetailModel. SafeguardInsuredFormModel also has
 * a mustKnownUrl key, in a separate field.
 */
package com.garlanix.tg.parent.ui.securebag.model;

import com.google.gson.annotations.SerializedName;

/**
 * 安全包商品协议
 */
public class SafeguardTipsModel {

    @SerializedName("mustKnownUrl")
    private String mMustKnownUrl;
    @SerializedName("safeguardProductUrl")
    private String mSafeguardProductUrl;

    public String getMustKnownUrl() {
        return mMustKnownUrl;
    }

    public String getSafeguardProductUrl() {
        return mSafeguardProductUrl;
    }

    public void setMustKnownUrl(String mustKnownUrl) {
        this.mMustKnownUrl = mustKnownUrl;
    }

    public void setSafeguardProductUrl(String safeguardProductUrl) {
        this.mSafeguardProductUrl = safeguardProductUrl;
    }
}
