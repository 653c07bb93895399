/*
 * Describes a coupon card template for display: name, type, images, texts, a card count, and two
 * int codes, countType and status, that this class stores but never interprets. haQrCode applies
 * the same three-type rule as CouponCard, so the two must be changed together to stay consistent.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class CouponCardTemplateModelBean implements Serializable {

    private String id;
    private String cardName;
    private String cardType;
    private String logo;
    private String showImage;
    private String description;
    private String codeUrl;
    private String remark;
    private String usageNotice;
    private int cardCount;//用来显示账户中券有多少枚

    /**
     * countType is a plain int with no range or meaning checked here.
     */
    private int countType;

    public int getCountType() {
        return countType;
    }

    public void setCountType(int countType) {
        this.countType = countType;
    }

    public String getId() {
        return id;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLogo() {
        return logo;
    }

    public String getShowImage() {
        return showImage;
    }

    public String getDescription() {
        return description;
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

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public void setDescription(String description) {
        this.description = description;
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
     * Compares cardType exactly, e.g. "COURSE_COUPON_CARD_TYPE" gives true and a null type throws
     * NullPointerException; keep the list in step with CouponCard.haQrCode.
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

    /**
     * Declared after the methods but behaves like any other field; with no toString here, it
     * appears in no printed form.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
