/*
 * Holds the paymentStatus code from a JSON reply; Gson leaves it 0 when the key is missing.
 */
package com.garlanix.tg.parent.ui.course.bean;

import com.google.gson.annotations.SerializedName;

public class HomeTeaherOrderPayStatus {
    @SerializedName("paymentStatus")
    private int mPayStatus;

    public int getPayStatus() {
        return mPayStatus;
    }

    public void setPayStatus(int payStatus) {
        mPayStatus = payStatus;
    }
}
