/*
 * Describes one limited-time sale product: start and end times, prices as strings, product and
 * sharing details, a picture list and two int flags with boolean views. startTime, originalPrice,
 * activityTitle, isSellOut and showDiscount are read through getters or boolean views and have no
 * setters, so only direct field filling sets them. Every field is a primitive, a String or a List
 * of String, which keeps the Serializable contract workable.
 */
package com.garlanix.tg.parent.ui.home.model;

import java.io.Serializable;
import java.util.List;

public class LimitedPurchaseBean implements Serializable {

    /**
     * Both times are long. Any countdown must compare them with a clock in the same unit, e.g.
     * with System.currentTimeMillis() only if the values are milliseconds.
     */
    private long startTime;
    private long endTime;
    private String distance;
    private String coverUrl;
    private int productId;
    /**
     * price and originalPrice are strings, so working out a discount needs both parsed first. A
     * null or non-numeric value makes that parsing fail.
     */
    private String price;
    private String title;
    private String originalPrice;
    private String productName;
    private String tag;
    private String shareContent;
    /**
     * Int flag, read through isSellOutBool.
     */
    private int isSellOut;
    private String shareUrl;
    private int showDiscount;
    private String saleAmount;
    private String activityTitle;
    private String shareTitle;
    private String shareFriendThumbnailImg;
    private String shareThumbnailImg;
    private String shareWechatTitle;
    /**
     * Serialization of this bean succeeds only if the list object stored here is itself
     * serializable at runtime, as ArrayList is.
     */
    private List<String> pictureList;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Only the value 1 counts as sold out; 0, 2 and -1 all return false.
     */
    public boolean isSellOutBool(){
        return isSellOut==1;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Any nonzero value means true, so 1, 2 and -1 all show the discount. isSellOutBool, by
     * contrast, requires exactly 1.
     */
    public boolean isShowDiscount() {
        return showDiscount!=0;
    }

    /**
     * Raw int, for callers that need the stored value rather than the boolean view.
     */
    public int getShowDiscount() {
        return showDiscount;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareFriendThumbnailImg() {
        return shareFriendThumbnailImg;
    }

    public void setShareFriendThumbnailImg(String shareFriendThumbnailImg) {
        this.shareFriendThumbnailImg = shareFriendThumbnailImg;
    }

    public String getShareThumbnailImg() {
        return shareThumbnailImg;
    }

    public void setShareThumbnailImg(String shareThumbnailImg) {
        this.shareThumbnailImg = shareThumbnailImg;
    }

    public String getShareWechatTitle() {
        return shareWechatTitle;
    }

    public void setShareWechatTitle(String shareWechatTitle) {
        this.shareWechatTitle = shareWechatTitle;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }
}
