/*
 * Describes one merchant, with its name, address, logo link, distance, code and average score,
 * together with the coupons that merchant offers. DrawCouponsBean pages these entries, and
 * DrawCouponsItemBean can carry one of them.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import com.garlanix.tg.parent.ui.store.model.MerchantCouponList;

import java.io.Serializable;
import java.util.List;

public class EntCouponsItem implements Serializable{
    private String name;
    private String address;
    private String logoUrl;
    /**
     * distance and averageScore are boxed, so they may be null; assigning either one to a
     * primitive double or float unboxes it and throws NullPointerException when it is null.
     */
    private Double distance;
    private String ecode;
    private Float averageScore;
    /**
     * The coupon list is kept as the given reference and returned as is, so it may be null or
     * empty and callers share the same list.
     */
    private List<MerchantCouponList> merchantCouponList;

    public String getAddress() {
        return address;
    }

    public Float getAverageScore() {
        return averageScore;
    }

    public Double getDistance() {
        return distance;
    }

    public String getEcode() {
        return ecode;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<MerchantCouponList> getMerchantCouponList() {
        return merchantCouponList;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAverageScore(Float averageScore) {
        this.averageScore = averageScore;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMerchantCouponList(List<MerchantCouponList> merchantCouponList) {
        this.merchantCouponList = merchantCouponList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null' inside the
        // quotes.
        return "EntCouponsItem{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", distance=" + distance +
                ", ecode='" + ecode + '\'' +
                ", averageScore=" + averageScore +
                ", merchantCouponList=" + merchantCouponList +
                '}';
    }
}
