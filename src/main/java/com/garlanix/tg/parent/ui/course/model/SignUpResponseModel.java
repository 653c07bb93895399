/*
 * Maps the sign-up reply JSON, reaching the order id through the nested orderCustomer object;
 * getOrderCustomer gives null when that object is absent, and the long id reads 0 when orderId is
 * missing.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.google.gson.annotations.SerializedName;

public class SignUpResponseModel {
    @SerializedName("orderCustomer")
    private OrderCustomer mOrderCustomer;

    public OrderCustomer getOrderCustomer() {
        return mOrderCustomer;
    }

    public void setOrderCustomer(OrderCustomer orderCustomer) {
        mOrderCustomer = orderCustomer;
    }

    public static class OrderCustomer {
        @SerializedName("orderId")
        private long mOrderId;

        public long getOrderId() {
            return mOrderId;
        }

        public void setOrderId(long orderId) {
            mOrderId = orderId;
        }
    }
}
