/*
 * Describes one issued coupon: its business number and code, validity window, activation time,
 * issuing channel, status fields and record stamps, plus the template it belongs to. Fields are
 * plain values filled through setters, and the embedded CouponTemplateModel gives each coupon
 * direct access to its template settings.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class CouponsListBean implements Serializable{
    private String buzzNumber;
    private String code;
    /**
     * Start and end of the validity window are independent longs; nothing here requires start to
     * precede end or rejects 0.
     */
    private long startEffectDate;
    private long endEffectDate;
    /**
     * activityDate is kept separately from the validity window and is not checked against it.
     */
    private long activityDate;
    /**
     * Holds the template object itself, so serializing or printing a coupon also serializes or
     * prints the whole template and its nested models.
     */
    private CouponTemplateModel couponTemplateModel;
    private String publishChannel;
    /**
     * status and exportStatus are separate integer codes, read and written independently and
     * defaulting to 0.
     */
    private int status;
    private int exportStatus;
    /**
     * id is a boxed Long that stays null until set, whereas the date stamps default to 0.
     */
    private Long id;
    private long dateCreated;
    private long lastUpdated;

    public long getActivityDate() {
        return activityDate;
    }

    public String getBuzzNumber() {
        return buzzNumber;
    }

    public String getCode() {
        return code;
    }

    public CouponTemplateModel getCouponTemplateModel() {
        return couponTemplateModel;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getEndEffectDate() {
        return endEffectDate;
    }

    public int getExportStatus() {
        return exportStatus;
    }

    public Long getId() {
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

    public void setEndEffectDate(long endEffectDate) {
        this.endEffectDate = endEffectDate;
    }

    public void setExportStatus(int exportStatus) {
        this.exportStatus = exportStatus;
    }

    public void setId(Long id) {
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

    @Override
    public String toString() {
        // Includes the full toString of couponTemplateModel, so a single printed coupon can be a
        // long line.
        return "CouponsListBean{" +
                "buzzNumber='" + buzzNumber + '\'' +
                ", code='" + code + '\'' +
                ", startEffectDate=" + startEffectDate +
                ", endEffectDate=" + endEffectDate +
                ", activityDate=" + activityDate +
                ", couponTemplateModel=" + couponTemplateModel +
                ", publishChannel='" + publishChannel + '\'' +
                ", status=" + status +
                ", exportStatus=" + exportStatus +
                ", id=" + id +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                '}';
    }
}
