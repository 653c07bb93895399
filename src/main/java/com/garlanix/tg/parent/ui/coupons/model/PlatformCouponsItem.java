/*
 * Groups a platform coupon's name and intro text with a list of merchant coupon entries. All three
 * fields are plain data read and written through accessors, and toString prints them, including
 * every list element.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import com.garlanix.tg.parent.ui.store.model.MerchantCouponList;

import java.io.Serializable;
import java.util.List;

public class PlatformCouponsItem implements Serializable{
    private String name;
    private String intro;
    /**
     * This is null until it is set, so callers must check it before iterating.
     */
    private List<MerchantCouponList> merchantCouponList;

    public String getIntro() {
        return intro;
    }

    public List<MerchantCouponList> getMerchantCouponList() {
        return merchantCouponList;
    }

    public String getName() {
        return name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMerchantCouponList(List<MerchantCouponList> merchantCouponList) {
        this.merchantCouponList = merchantCouponList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "PlatformCouponsItem{" +
                "name='" + name + '\'' +
                ", intro='" + intro + '\'' +
                ", merchantCouponList=" + merchantCouponList +
                '}';
    }
}
