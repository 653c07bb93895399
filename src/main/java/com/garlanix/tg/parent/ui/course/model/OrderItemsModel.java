/*
 * Order payload with Gson-mapped keys: total price, coupon codes, three boolean flags and the list
 * of ordered items. It shares totalPrice, couponCodes, buySafeguardFlag and orderItems with
 * OrderModel. It adds switchChildFlag and returnDefaultFlag and has no safeguardInsured entry.
 * Setters let it be filled by hand before it is serialized.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderItemsModel {

    /**
     * The total is kept as a string, exactly as sent or received.
     */
    @SerializedName("totalPrice")
    private String mTotalPrice;
    /**
     * Primitive flags read false when their keys are absent, so a missing key and an explicit
     * false look the same.
     */
    @SerializedName("switchChildFlag")
    private boolean mSwitchChildFlag;
    @SerializedName("returnDefaultFlag")
    private boolean mReturnDefaultFlag;
    @SerializedName("buySafeguardFlag")
    private boolean mBuySafeguardFlag;
    /**
     * Each entry is an OrderProductModel; the list is null when the orderItems key is missing.
     */
    @SerializedName("orderItems")
    private List<OrderProductModel> mOrderProductModels;

    /**
     * All coupon codes are held in one string; nothing here splits or joins them.
     */
    @SerializedName("couponCodes")
    private String mCouponCodes;

    public String getCouponCodes() {
        return mCouponCodes;
    }

    public List<OrderProductModel> getOrderProductModels() {
        return mOrderProductModels;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public boolean isBuySafeguardFlag() {
        return mBuySafeguardFlag;
    }

    public boolean isReturnDefaultFlag() {
        return mReturnDefaultFlag;
    }

    public boolean isSwitchChildFlag() {
        return mSwitchChildFlag;
    }

    public void setBuySafeguardFlag(boolean buySafeguardFlag) {
        mBuySafeguardFlag = buySafeguardFlag;
    }


    public void setCouponCodes(String couponCodes) {
        mCouponCodes = couponCodes;
    }

    public void setOrderProductModels(List<OrderProductModel> orderProductModels) {
        mOrderProductModels = orderProductModels;
    }

    public void setReturnDefaultFlag(boolean returnDefaultFlag) {
        mReturnDefaultFlag = returnDefaultFlag;
    }

    public void setSwitchChildFlag(boolean switchChildFlag) {
        mSwitchChildFlag = switchChildFlag;
    }

    public void setTotalPrice(String totalPrice) {
        mTotalPrice = totalPrice;
    }


}
