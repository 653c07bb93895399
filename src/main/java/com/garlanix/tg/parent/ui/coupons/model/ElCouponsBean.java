/*
 * Wraps one coupon-card list object; the field is null until set, and toString prints it through
 * that object's own toString.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class ElCouponsBean implements Serializable{
    private CouponCardListBean couponCardList;

    public CouponCardListBean getCouponCardList() {
        return couponCardList;
    }

    public void setCouponCardList(CouponCardListBean couponCardList) {
        this.couponCardList = couponCardList;
    }

    @Override
    public String toString() {
        return "ElCouponsBean{" +
                "couponCardList=" + couponCardList +
                '}';
    }
}
