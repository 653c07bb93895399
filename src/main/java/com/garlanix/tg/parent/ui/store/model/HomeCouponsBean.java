/*
 * Holds one coupon entry of the home coupons list, the element type inside the HttpResult that
 * StoreHomeContract.View.getHomeCouponsListFinished receives. Codes and channel are strings, ids
 * and status codes are ints, dates are longs, the discount amount is a double, and there is a
 * nested CouponTemplateModel. Every field has a plain getter and setter; none validates or
 * converts, so values keep whatever range the data filling them had.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.garlanix.tg.parent.ui.coupons.model.CouponTemplateModel;

import java.io.Serializable;

public class HomeCouponsBean implements Serializable{

    private String buzzNumber;
    private String code;
    private int userId;
    /**
     * Timestamps are raw longs; nothing here orders startEffectDate before endEffectDate or fixes
     * their unit.
     */
    private long startEffectDate;
    private long endEffectDate;
    private long activityDate;
    /**
     * Java serialization of this bean succeeds only if the CouponTemplateModel it holds is itself
     * Serializable or null; otherwise writeObject throws NotSerializableException.
     */
    private CouponTemplateModel couponTemplateModel;
    private String publishChannel;
    private int userReceivedIdType;
    /**
     * Status codes are raw ints with no meaning fixed in this class, and 0 also stands for a
     * missing value.
     */
    private int status;
    private int exportStatus;
    private int id;
    private long dateCreated;
    private long lastUpdated;
    /**
     * A primitive double that defaults to 0.0, so a coupon with no amount and one worth zero look
     * the same.
     */
    private double discountAmount;

    public long getActivityDate() {
        return activityDate;
    }

    public String getBuzzNumber() {
        return buzzNumber;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the nested model itself, so changes made through it reach this bean.
     */
    public CouponTemplateModel getCouponTemplateModel() {
        return couponTemplateModel;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    /**
     * Returns the stored double unchanged; any rounding for display is left to the caller.
     */
    public double getDiscountAmount() {
        return discountAmount;
    }

    public long getEndEffectDate() {
        return endEffectDate;
    }

    public int getExportStatus() {
        return exportStatus;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getPublishChannel() {
        return publishChannel;
    }

    public long getStartEffectDate() {
        return startEffectDate;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserReceivedIdType() {
        return userReceivedIdType;
    }

    public void setActivityDate(long activityDate) {
        this.activityDate = activityDate;
    }

    public void setBuzzNumber(String buzzNumber) {
        this.buzzNumber = buzzNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCouponTemplateModel(CouponTemplateModel couponTemplateModel) {
        this.couponTemplateModel = couponTemplateModel;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEndEffectDate(long endEffectDate) {
        this.endEffectDate = endEffectDate;
    }

    public void setExportStatus(int exportStatus) {
        this.exportStatus = exportStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setPublishChannel(String publishChannel) {
        this.publishChannel = publishChannel;
    }

    public void setStartEffectDate(long startEffectDate) {
        this.startEffectDate = startEffectDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserReceivedIdType(int userReceivedIdType) {
        this.userReceivedIdType = userReceivedIdType;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields in declaration order, quoting only the three String fields. The
        // nested template prints through its own toString, giving couponTemplateModel=null when
        // unset.
        return "HomeCouponsBean{" +
                "buzzNumber='" + buzzNumber + '\'' +
                ", code='" + code + '\'' +
                ", userId=" + userId +
                ", startEffectDate=" + startEffectDate +
                ", endEffectDate=" + endEffectDate +
                ", activityDate=" + activityDate +
                ", couponTemplateModel=" + couponTemplateModel +
                ", publishChannel='" + publishChannel + '\'' +
                ", userReceivedIdType=" + userReceivedIdType +
                ", status=" + status +
                ", exportStatus=" + exportStatus +
                ", id=" + id +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                ", discountAmount=" + discountAmount +
                '}';
    }
}
