/*
 * Sign-up reply holding the order id, read from the JSON key id, and the total amount as text.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

public class OnlineCourseSignUpResponse {
    @SerializedName("id")
    private String mOrderId;
    /**
     * A String, so callers parse it before any arithmetic.
     */
    @SerializedName("totalAmount")
    private String mTotalAmount;

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        mTotalAmount = totalAmount;
    }
}
