/*
 * Order payload with Gson-mapped keys: total price, coupon codes, a safeguard flag, the
 * insured-party details and the ordered items. Compared with OrderItemsModel, it adds the
 * safeguardInsured object and drops the child-switch and return-default flags. Values pass through
 * getters and setters unchanged.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardInsuredModel;

import java.util.List;

public class OrderModel {

    @SerializedName("totalPrice")
    private String mTotalPrice;

    /**
     * The nested insured-party object maps from safeguardInsured and is null when that key is
     * absent.
     */
    @SerializedName("safeguardInsured")
    private SafeguardInsuredModel mSafeguardInsuredModel;
    @SerializedName("couponCodes")
    private String mCouponCodes;
    /**
     * Reads false when the key is missing; it is set separately from the insured-party object, and
     * nothing here keeps the two in step.
     */
    @SerializedName("buySafeguardFlag")
    private boolean mBuySafeguardFlag;
    /**
     * The same item type as in OrderItemsModel, so both payloads carry line items in one shape.
     */
    @SerializedName("orderItems")
    private List<OrderProductModel> mOrderProductModels;

    public String getCouponCodes() {
        return mCouponCodes;
    }


    public List<OrderProductModel> getOrderProductModels() {
        return mOrderProductModels;
    }

    public SafeguardInsuredModel getSafeguardInsuredModel() {
        return mSafeguardInsuredModel;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public void setCouponCodes(String couponCodes) {
        mCouponCodes = couponCodes;
    }

    public boolean isBuySafeguardFlag() {
        return mBuySafeguardFlag;
    }

    public void setBuySafeguardFlag(boolean buySafeguardFlag) {
        mBuySafeguardFlag = buySafeguardFlag;
    }

    public void setOrderProductModels(List<OrderProductModel> orderProductModels) {
        mOrderProductModels = orderProductModels;
    }

    public void setSafeguardInsuredModel(SafeguardInsuredModel safeguardInsuredModel) {
        mSafeguardInsuredModel = safeguardInsuredModel;
    }

    public void setTotalPrice(String totalPrice) {
        mTotalPrice = totalPrice;
    }


}
