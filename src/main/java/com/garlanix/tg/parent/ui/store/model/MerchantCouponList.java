/*
 * Holds one merchant coupon's statistics: the nested CouponTemplateModel, a status code, five int
 * counts and a float order total, each stored and returned as given. No method ties the counts
 * together, so any sum or ratio between them is left to the caller. toString prints all eight
 * fields for logging.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.garlanix.tg.parent.ui.coupons.model.CouponTemplateModel;

import java.io.Serializable;

public class MerchantCouponList implements Serializable {

    /**
     * couponTemplateModel	优惠券
     * buzzStatus	状态
     * totalCount	发放总量
     * obtainCount	已领量
     * usedCount	已使用量
     * unusedCount	未使用量
     * orderCount	下单量
     * totalOrderAmount	订单总金额
     */

    private CouponTemplateModel couponTemplateModel;
    /**
     * A raw int code whose values are not defined in this class; it reads 0 when unset.
     */
    private int buzzStatus;
    private int totalCount;
    private int obtainCount;
    private int usedCount;
    private int unusedCount;
    private int orderCount;
    private float totalOrderAmount;

    public int getBuzzStatus() {
        return buzzStatus;
    }

    /**
     * Returns the nested model itself, not a copy. Java serialization of this bean needs that
     * model to be Serializable or null.
     */
    public CouponTemplateModel getCouponTemplateModel() {
        return couponTemplateModel;
    }

    public int getObtainCount() {
        return obtainCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Returns the float exactly as stored; no scaling or rounding happens here.
     */
    public float getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public int getUnusedCount() {
        return unusedCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setBuzzStatus(int buzzStatus) {
        this.buzzStatus = buzzStatus;
    }

    public void setCouponTemplateModel(CouponTemplateModel couponTemplateModel) {
        this.couponTemplateModel = couponTemplateModel;
    }

    public void setObtainCount(int obtainCount) {
        this.obtainCount = obtainCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalOrderAmount(float totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public void setUnusedCount(int unusedCount) {
        this.unusedCount = unusedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    @Override
    public String toString() {
        // With no template, totalCount 100 and obtainCount 40, it begins
        // MerchantCouponList{couponTemplateModel=null, buzzStatus=0, totalCount=100,
        // obtainCount=40. The float total is printed by Float.toString, for example 12.5.
        return "MerchantCouponList{" +
                "couponTemplateModel=" + couponTemplateModel +
                ", buzzStatus=" + buzzStatus +
                ", totalCount=" + totalCount +
                ", obtainCount=" + obtainCount +
                ", usedCount=" + usedCount +
                ", unusedCount=" + unusedCount +
                ", orderCount=" + orderCount +
                ", totalOrderAmount=" + totalOrderAmount +
                '}';
    }
}
