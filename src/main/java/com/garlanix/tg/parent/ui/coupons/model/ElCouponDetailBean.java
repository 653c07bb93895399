/*
 * Holds the full detail of one issued coupon card: code and QR code links, validity dates, amount
 * and remaining balance, owner details, serial numbers, the card template and the courses listed
 * for that template. It is a flat data holder in which each accessor reads or writes one field
 * with no checks or conversion.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;
import java.util.List;

/**
 * No toString override, so printing an instance shows only the class name and hash code.
 */
public class ElCouponDetailBean implements Serializable{
    private String codeUrl;
    private String qrCodeUrl;
    private long activityDate;//生效时间
    /**
     * amount and balance are whole ints; nothing here keeps balance at or below amount or at or
     * above zero.
     */
    private int amount;
    private int balance;
    /**
     * The template is held both by its String id and as a full nested object, and the two are set
     * separately, so nothing here keeps them in agreement.
     */
    private String couponCardTemplateId;
    private CouponCardTemplateModelBean couponCardTemplateModel;
    private long endValidDate;//失效时间
    /**
     * id is a String here, unlike the Long id of CouponsListBean.
     */
    private String id;
    private String publishChannel;
    /**
     * Start of the valid window, stored as a raw long and not checked against endValidDate or
     * activityDate.
     */
    private long startValidDate;
    private int status;
    private String userId;
    /**
     * externalSerialNumber is kept separately from serialNumber, and both are optional Strings.
     */
    private String externalSerialNumber;
    private String userName;
    private String userPhone;
    private String serialNumber;//优惠劵流水号
    private String showCardNumber;
    /**
     * The course list is stored and returned as the same reference, so changes made through the
     * list the getter returns also show in this bean; it is null until set.
     */
    private List<TemplateCourseModelListBean> templateCourseModelList;


    public long getActivityDate() {
        return activityDate;
    }

    public int getAmount() {
        return amount;
    }

    public int getBalance() {
        return balance;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getCouponCardTemplateId() {
        return couponCardTemplateId;
    }

    public CouponCardTemplateModelBean getCouponCardTemplateModel() {
        return couponCardTemplateModel;
    }

    public long getEndValidDate() {
        return endValidDate;
    }

    public String getExternalSerialNumber() {
        return externalSerialNumber;
    }

    public String getId() {
        return id;
    }

    public String getPublishChannel() {
        return publishChannel;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getShowCardNumber() {
        return showCardNumber;
    }

    public long getStartValidDate() {
        return startValidDate;
    }

    public int getStatus() {
        return status;
    }

    public List<TemplateCourseModelListBean> getTemplateCourseModelList() {
        return templateCourseModelList;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setActivityDate(long activityDate) {
        this.activityDate = activityDate;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setCouponCardTemplateId(String couponCardTemplateId) {
        this.couponCardTemplateId = couponCardTemplateId;
    }

    public void setCouponCardTemplateModel(CouponCardTemplateModelBean couponCardTemplateModel) {
        this.couponCardTemplateModel = couponCardTemplateModel;
    }

    public void setEndValidDate(long endValidDate) {
        this.endValidDate = endValidDate;
    }

    public void setExternalSerialNumber(String externalSerialNumber) {
        this.externalSerialNumber = externalSerialNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPublishChannel(String publishChannel) {
        this.publishChannel = publishChannel;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShowCardNumber(String showCardNumber) {
        this.showCardNumber = showCardNumber;
    }

    public void setStartValidDate(long startValidDate) {
        this.startValidDate = startValidDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplateCourseModelList(List<TemplateCourseModelListBean> templateCourseModelList) {
        this.templateCourseModelList = templateCourseModelList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
