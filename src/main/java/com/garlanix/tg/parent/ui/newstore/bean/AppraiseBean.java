/*
 * Serializable holder for one appraisal record: text content, numeric flags and counts, two long
 * timestamps and a list of photo strings, each read and written through a getter and setter with
 * no logic between them. Nothing ties photoNum to the size of photoList or contentWordCount to
 * content, so a caller that needs those to agree must set both.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because no serialVersionUID is declared, the runtime derives one from the class structure, so
 * adding, removing or retyping a member makes copies serialized before the change fail to
 * deserialize.
 */
public class AppraiseBean implements Serializable {

    private String avatar;
    private String content;
    private int contentWordCount;
    /**
     * Both timestamps are longs that read 0 until set; the class does not fix their unit.
     */
    private long dateCreated;
    private int goodFlag;
    private int id;
    private long lastUpdated;
    private int myCommentFlag;
    private int openStatus;
    private int opinion;
    private int photoNum;
    private int productId;
    private String productInfo;
    private int userId;
    private String userName;
    private int virtualStatus;
    /**
     * Serializing the bean succeeds only if the List implementation stored here is itself
     * serializable. The setter keeps the caller's list reference, so later changes to that list
     * show through getPhotoList.
     */
    private List<String> photoList;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getContentWordCount() {
        return contentWordCount;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getGoodFlag() {
        return goodFlag;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getMyCommentFlag() {
        return myCommentFlag;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public int getOpinion() {
        return opinion;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVirtualStatus() {
        return virtualStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentWordCount(int contentWordCount) {
        this.contentWordCount = contentWordCount;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setGoodFlag(int goodFlag) {
        this.goodFlag = goodFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMyCommentFlag(int myCommentFlag) {
        this.myCommentFlag = myCommentFlag;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setOpinion(int opinion) {
        this.opinion = opinion;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVirtualStatus(int virtualStatus) {
        this.virtualStatus = virtualStatus;
    }
}
