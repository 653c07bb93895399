/*
 * Carries one coupon card as a Serializable record: identifiers, validity timestamps, display
 * texts and image links, status, and amount and balance, all reached through getters and setters
 * that store values as given. Its one rule is haQrCode, which classifies the card by its cardType
 * string.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class CouponCard implements Serializable {

    private String id;
    private String couponCardTemplateId;
    private String serialNumber;
    private String userId;
    /**
     * Validity and activity dates are raw longs; the class neither converts them nor checks that
     * start comes before end.
     */
    private long startValidDate;
    private long endValidDate;
    /**
     * status is stored as given; this class never interprets its values.
     */
    private int status;
    private long activityDate;
    private String publishChannel;
    private String sourceId;
    private String cardType;
    private String cardName;
    private String showImage;
    private String description;
    private String logo;
    private String codeUrl;
    private String remark;
    private String usageNotice;
    private String showCardNumber;
    /**
     * Amount and balance are ints with no unit or range check; nothing here keeps balance at or
     * below amount.
     */
    private int amount;
    private int balance;
    /**
     * qrCodeUrl is held apart from codeUrl and, like showCardNumber, amount and balance, is left
     * out of toString.
     */
    private String qrCodeUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getShowCardNumber() {
        return showCardNumber;
    }

    public void setShowCardNumber(String showCardNumber) {
        this.showCardNumber = showCardNumber;
    }

    public String getId() {
        return id;
    }

    public String getCouponCardTemplateId() {
        return couponCardTemplateId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUserId() {
        return userId;
    }

    public long getStartValidDate() {
        return startValidDate;
    }

    public long getEndValidDate() {
        return endValidDate;
    }

    public int getStatus() {
        return status;
    }

    public long getActivityDate() {
        return activityDate;
    }

    public String getPublishChannel() {
        return publishChannel;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public String getShowImage() {
        return showImage;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getUsageNotice() {
        return usageNotice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCouponCardTemplateId(String couponCardTemplateId) {
        this.couponCardTemplateId = couponCardTemplateId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStartValidDate(long startValidDate) {
        this.startValidDate = startValidDate;
    }

    public void setEndValidDate(long endValidDate) {
        this.endValidDate = endValidDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setActivityDate(long activityDate) {
        this.activityDate = activityDate;
    }

    public void setPublishChannel(String publishChannel) {
        this.publishChannel = publishChannel;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUsageNotice(String usageNotice) {
        this.usageNotice = usageNotice;
    }

    /**
     * Wraps string fields in single quotes, so a null field prints as 'null' while an empty one
     * prints as ''.
     */
    @Override
    public String toString() {
        return "CouponCard{" +
                "id='" + id + '\'' +
                ", couponCardTemplateId='" + couponCardTemplateId + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", userId='" + userId + '\'' +
                ", startValidDate=" + startValidDate +
                ", endValidDate=" + endValidDate +
                ", status=" + status +
                ", activityDate=" + activityDate +
                ", publishChannel='" + publishChannel + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardName='" + cardName + '\'' +
                ", showImage='" + showImage + '\'' +
                ", description='" + description + '\'' +
                ", logo='" + logo + '\'' +
                ", codeUrl='" + codeUrl + '\'' +
                ", remark='" + remark + '\'' +
                ", usageNotice='" + usageNotice + '\'' +
                '}';
    }

    /**
     * Exact, case-sensitive match against three card type constants: "SHOP_COUPON_CARD_TYPE" gives
     * true, while "shop_coupon_card_type" or any other value gives false. cardType must be set
     * first, since a null type makes equals throw NullPointerException.
     */
    public boolean haQrCode() {
        if (getCardType().equals("COURSE_COUPON_CARD_TYPE"))
            return true;
        else if (getCardType().equals("ONLINE_COURSE_COUPON_CARD_TYPE"))
            return true;
        else if (getCardType().equals("SHOP_COUPON_CARD_TYPE"))
            return true;
        else return false;
    }
}
