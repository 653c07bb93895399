/*
 * Result of a submitted order: Gson fills the order id and total amount, and submitSafeguardOrder
 * passes it to the view on success, while on failure the view gets null.
 */
package com.garlanix.tg.parent.ui.securebag.model;

import com.google.gson.annotations.SerializedName;

/**
 * 安全包订单Model
 */
public class SafeguardOrderModel {
    //订单id
    @SerializedName("id")
    private String mId;
    // 总金额
    @SerializedName("totalAmount")
    private String mTotalAmount;

    public String getId() {
        return mId;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setTotalAmount(String totalAmount) {
        this.mTotalAmount = totalAmount;
    }
}
