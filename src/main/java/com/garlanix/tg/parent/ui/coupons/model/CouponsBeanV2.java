/*
 * Wraps a single coupon-list object with plain get and set access; the field stays null until
 * setCouponList is called.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class CouponsBeanV2 implements Serializable{
   private CouponListBean couponList;


    public CouponListBean getCouponList() {
        return couponList;
    }

    public void setCouponList(CouponListBean couponList) {
        this.couponList = couponList;
    }
}
