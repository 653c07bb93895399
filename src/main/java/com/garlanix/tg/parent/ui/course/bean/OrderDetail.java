/*
 * Unwraps an order reply whose pay status sits under the JSON key orderVo and exposes it as an
 * OrderPayStatus, which is null when the key is absent.
 */
package com.garlanix.tg.parent.ui.course.bean;

import com.google.gson.annotations.SerializedName;

public class OrderDetail {
    @SerializedName("orderVo")
    private OrderPayStatus mOrderPayStatus;

    public OrderPayStatus getOrderPayStatus() {
        return mOrderPayStatus;
    }

    public void setOrderPayStatus(OrderPayStatus orderPayStatus) {
        mOrderPayStatus = orderPayStatus;
    }
}
