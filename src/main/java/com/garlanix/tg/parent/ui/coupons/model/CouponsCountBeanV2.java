/*
 * Carries a user's coupon tallies split by kind, with an active and an invalid count for each
 * kind, plus an overall active count and a total. Each field is set and read independently, and no
 * method derives one count from the others.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

/**
 * No toString override, so printing an instance shows only the class name and hash code inherited
 * from Object.
 */
public class CouponsCountBeanV2 implements Serializable{
    /**
     * activeCount and totalCount are stored as supplied rather than computed, so they match the
     * per-kind counts only if whoever filled the bean made them match.
     */
    private int activeCount;
    private int couponActiveCount;
    private int couponCardActiveCount;
    private int couponCardInvalidCount;
    private int couponInvalidCount;
    private int totalCount;
    /**
     * A String here, unlike the Long userId in CouponsCountBean, so code handling both count beans
     * has to convert between the two forms.
     */
    private String userId;
    private int xjpCouponActiveCount;
    private int xjpCouponInvalidCount;

    public int getActiveCount() {
        return activeCount;
    }

    public int getCouponActiveCount() {
        return couponActiveCount;
    }

    public int getCouponCardActiveCount() {
        return couponCardActiveCount;
    }

    public int getCouponCardInvalidCount() {
        return couponCardInvalidCount;
    }

    public int getCouponInvalidCount() {
        return couponInvalidCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getUserId() {
        return userId;
    }

    public int getXjpCouponActiveCount() {
        return xjpCouponActiveCount;
    }

    public int getXjpCouponInvalidCount() {
        return xjpCouponInvalidCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public void setCouponActiveCount(int couponActiveCount) {
        this.couponActiveCount = couponActiveCount;
    }

    public void setCouponCardActiveCount(int couponCardActiveCount) {
        this.couponCardActiveCount = couponCardActiveCount;
    }

    public void setCouponCardInvalidCount(int couponCardInvalidCount) {
        this.couponCardInvalidCount = couponCardInvalidCount;
    }

    public void setCouponInvalidCount(int couponInvalidCount) {
        this.couponInvalidCount = couponInvalidCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setXjpCouponActiveCount(int xjpCouponActiveCount) {
        this.xjpCouponActiveCount = xjpCouponActiveCount;
    }

    public void setXjpCouponInvalidCount(int xjpCouponInvalidCount) {
        this.xjpCouponInvalidCount = xjpCouponInvalidCount;
    }
}
