/*
 * Describes the safe bag product shown to the parent: a title, a description and three prices that
 * Gson reads in. Prices are kept as strings, so this class does no arithmetic or rounding, and the
 * price key lands in mBagPrice.
 */
package com.garlanix.tg.parent.ui.securebag.model;

import com.google.gson.annotations.SerializedName;

/**
 * 安全包的产品信息
 */
public class SafeguardProductModel {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("price")
    private String mBagPrice;
    /**
     * servicePrice and insurancePrice are held apart from the overall price, and nothing here
     * checks that they add up.
     */
    @SerializedName("servicePrice")
    private String mServicePrice;
    @SerializedName("insurancePrice")
    private String mInsurancePrice;

    public String getBagPrice() {
        return mBagPrice;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getInsurancePrice() {
        return mInsurancePrice;
    }

    public String getServicePrice() {
        return mServicePrice;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setBagPrice(String bagPrice) {
        this.mBagPrice = bagPrice;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.mInsurancePrice = insurancePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.mServicePrice = servicePrice;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
