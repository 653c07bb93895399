/*
 * Describes one product linked to a coupon-card template for a given merchant and shop. The
 * identifiers are kept as strings, while the course count, shop income, card increase number and
 * status are numeric. Every field has a matching getter and setter with no checks and no derived
 * values. Unlike the other models in this package it has no toString, so printing it shows only
 * the default identity string.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class TemplateCourseModelListBean implements Serializable{

    private String id;
    private String merchantId;
    private String shopId;
    private String couponCardTemplateId;
    private String productId;
    private String productName;
    /**
     * The int fields default to 0 when the source omits them, so a missing course count reads the
     * same as a count of zero.
     */
    private int courseNum;
    /**
     * This is kept as a float, which holds only about seven significant decimal digits.
     */
    private float shopIncome;
    private int increaseCouponCardNumber;
    /**
     * No constants for status are defined here, and any int is accepted.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCouponCardTemplateId() {
        return couponCardTemplateId;
    }

    public void setCouponCardTemplateId(String couponCardTemplateId) {
        this.couponCardTemplateId = couponCardTemplateId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public float getShopIncome() {
        return shopIncome;
    }

    public void setShopIncome(float shopIncome) {
        this.shopIncome = shopIncome;
    }

    public int getIncreaseCouponCardNumber() {
        return increaseCouponCardNumber;
    }

    public void setIncreaseCouponCardNumber(int increaseCouponCardNumber) {
        this.increaseCouponCardNumber = increaseCouponCardNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
