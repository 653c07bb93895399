/*
 * Holds a compact view of one coupon: title, displayed number, type label, start and end time, and
 * two code links.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class ElCouponPopBean implements Serializable{
    private String title; //优惠券标题
    private String showCardNumber; //优惠券编号
    private String cardType;       //优惠券类型
    /**
     * startTime and endTime are raw longs and are not checked against each other.
     */
    private long startTime;   //开始时间
    private long endTime;     //截至时间
    private String codeUrl;
    private String qrCodeUrl;

    /**
     * Declaring the six-argument constructor removes Java's implicit default one, so this explicit
     * no-argument constructor keeps new ElCouponPopBean() available, with every field null or 0.
     */
    public ElCouponPopBean() {
    }

    public String getCardType() {
        return cardType;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getShowCardNumber() {
        return showCardNumber;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setShowCardNumber(String showCardNumber) {
        this.showCardNumber = showCardNumber;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets every field except codeUrl, which stays null until setCodeUrl is called.
     */
    public ElCouponPopBean(String title, String showCardNumber, String cardType, long startTime, long endTime, String qrCodeUrl) {
        this.title = title;
        this.showCardNumber = showCardNumber;
        this.cardType = cardType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.qrCodeUrl = qrCodeUrl;
    }
}
