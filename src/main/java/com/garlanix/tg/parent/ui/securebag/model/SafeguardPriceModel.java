/*
 * Holds the computed cost for a child's safe bag as returned by computeSafeguardPrice: quantity,
 * total fee, a service end-date tip and an insured form. Amounts stay strings as the server sends
 * them and are not parsed here.
 */
package com.garlanix.tg.parent.ui.securebag.model;

import com.google.gson.annotations.SerializedName;

/**
 * 安全包计算费用Model
 */
public class SafeguardPriceModel {


    // 总数
    private String mTotalQuantity;

    @SerializedName("quantity")
    private String mQuantity;
    @SerializedName("totalFee")
    private String mTotalPrice;
    @SerializedName("safeguardServiceEndDateTips")
    private String mSafeguardServiceTips;
    /**
     * Nests a SafeguardInsuredFormModel, which has its own price field, so a price can carry a
     * form that carries another price.
     */
    @SerializedName("safeguardInsuredInfo")
    private SafeguardInsuredFormModel mSafeguardInsuredForm;

    public String getQuantity() {
        return mQuantity;
    }

    public SafeguardInsuredFormModel getSafeguardInsuredForm() {
        return mSafeguardInsuredForm;
    }

    public String getSafeguardServiceTips() {
        return mSafeguardServiceTips;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public String getTotalQuantity() {
        return mTotalQuantity;
    }

    public void setQuantity(String quantity) {
        this.mQuantity = quantity;
    }

    public void setSafeguardInsuredForm(SafeguardInsuredFormModel safeguardInsuredForm) {
        this.mSafeguardInsuredForm = safeguardInsuredForm;
    }

    public void setSafeguardServiceTips(String safeguardServiceTips) {
        this.mSafeguardServiceTips = safeguardServiceTips;
    }

    public void setTotalPrice(String totalPrice) {
        this.mTotalPrice = totalPrice;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.mTotalQuantity = totalQuantity;
    }
}
