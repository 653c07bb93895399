/*
 * Maps a coupon-count response with Gson: the SerializedName annotations bind the JSON keys
 * canUseCouponCount and couponItems to the m-prefixed fields, which Gson would otherwise look up
 * under their own names.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.course.bean.OrderFeeDetail;

import java.util.List;

public class CouponCount {
    @SerializedName("canUseCouponCount")
    private int mCouponCount;
    /**
     * If the key is absent, the list stays null.
     */
    @SerializedName("couponItems")
    private List<OrderFeeDetail> mCouponItems;

    public int getCouponCount() {
        return mCouponCount;
    }

    public List<OrderFeeDetail> getCouponItems() {
        return mCouponItems;
    }

    public void setCouponCount(int couponCount) {
        mCouponCount = couponCount;
    }

    public void setCouponItems(List<OrderFeeDetail> couponItems) {
        mCouponItems = couponItems;
    }
}
