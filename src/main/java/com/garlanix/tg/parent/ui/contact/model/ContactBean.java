/*
 * Serializable holder for one contact's profile, delivered to the detail view through
 * getContactInfoFinished. Every field has a plain getter and setter with no checks, so unset
 * strings stay null and unset numbers stay zero. No serialVersionUID is declared, so Java derives
 * one from the class shape, and adding or removing members makes copies serialized before the
 * change unreadable.
 */
package com.garlanix.tg.parent.ui.contact.model;

import java.io.Serializable;

public class ContactBean implements Serializable {

    /**
     * userId, clientId and id are three separate strings. Nothing in this bean ties one to
     * another, so callers must pick the one their request expects.
     */
    private String userId;
    private String clientId;
    private String remark;
    /**
     * hidden and gender are plain ints and birthday is a long, so each reads 0 when never set, and
     * 0 cannot be told apart from a missing value.
     */
    private int hidden;
    private String buzzApp;
    private String id;
    private String logoURL;
    private String nickName;
    private int gender;
    private long birthday;
    private String cityCode;
    private String userMobile;
    private String userSignature;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public String getBuzzApp() {
        return buzzApp;
    }

    public void setBuzzApp(String buzzApp) {
        this.buzzApp = buzzApp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }
}
