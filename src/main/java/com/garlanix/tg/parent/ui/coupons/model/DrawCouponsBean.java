/*
 * Carries one page of merchant entries, each with its own coupons, alongside a separate list of
 * platform coupons. The pager type comes from the HTTP library and is parameterised with
 * EntCouponsItem.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import com.garlanix.tg.parent.ui.store.model.MerchantCouponList;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import java.io.Serializable;
import java.util.List;

public class DrawCouponsBean implements Serializable{
    private HttpPager<EntCouponsItem> pager;

    public HttpPager<EntCouponsItem> getPager() {
        return pager;
    }

    public List<MerchantCouponList> getPlatformCouponList() {
        return platformCouponList;
    }

    public void setPager(HttpPager<EntCouponsItem> pager) {
        this.pager = pager;
    }

    public void setPlatformCouponList(List<MerchantCouponList> platformCouponList) {
        this.platformCouponList = platformCouponList;
    }

    /**
     * Declared below the accessors but still an ordinary instance field; it starts null, and the
     * getter returns the same list reference the setter stored.
     */
    private List<MerchantCouponList> platformCouponList;

    @Override
    public String toString() {
        return "DrawCouponsBean{" +
                "pager=" + pager +
                ", platformCouponList=" + platformCouponList +
                '}';
    }
}
