/*
 * Request body for placing a safe bag order: the presenter turns it into JSON with GsonUtils2 and
 * posts it, so these keys are what the server receives. Quantity and total amount are strings and
 * go out as given.
 */
package com.garlanix.tg.parent.ui.securebag.model;

import com.google.gson.annotations.SerializedName;

/**
 * 生成订单(安全包)的请求实体
 */
public class SafeguardOrderFormModel {
    // 数量
    @SerializedName("quantity")
    private String mQuantity;

    /**
     * Nests the full insured record under safeguardInsured, with the same keys used in responses.
     */
    @SerializedName("safeguardInsured")
    private SafeguardInsuredModel mSafeguardInsuredModel;

    // 商品id
    @SerializedName("shopId")
    private String mShopId;

    // 总金额
    @SerializedName("totalAmount")
    private String mTotalAmount;

    public String getQuantity() {
        return mQuantity;
    }

    public SafeguardInsuredModel getSafeguardInsuredModel() {
        return mSafeguardInsuredModel;
    }

    public String getShopId() {
        return mShopId;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setQuantity(String quantity) {
        this.mQuantity = quantity;
    }

    public void setSafeguardInsuredModel(SafeguardInsuredModel safeguardInsuredModel) {
        this.mSafeguardInsuredModel = safeguardInsuredModel;
    }

    public void setShopId(String shopId) {
        this.mShopId = shopId;
    }

    public void setTotalAmount(String totalAmount) {
        this.mTotalAmount = totalAmount;
    }
}
