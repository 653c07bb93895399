package com.garlanix.tg.parent.ui.contact.model;

import java.io.Serializable;

/**
 * One teacher in the address book: IM user id, name, avatar, signature and the catalog (class or
 * role) shown after the name.
 */
public class TeacherAddressBooksBean implements Serializable {

    private String imUserId;
    private String nickName;
    private String headUrl;
    private String userSignature;
    private String catalogName;

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
