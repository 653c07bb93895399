/*
 * Models a home-page section with a title and a list of popular products. Both the section and
 * each product implement MultiItemEntity. A multi-type adapter from that library calls getItemType
 * to pick a row layout, so section headers and product rows can be mixed in one list. Each
 * object's itemType is whatever its setter or a mapper last stored, and it is 0 by default. Each
 * product's share fields carry title, text, images and a link used to share it.
 */
package com.garlanix.tg.parent.ui.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * getItemType returns the stored itemType; nothing here derives it from the content. The code
 * building the list must set it to match the layouts the adapter registered.
 */
public class HomeExplosionBean implements MultiItemEntity {

    private String title;
    private int itemType;
    /**
     * Null until set or filled, so code iterating it needs a null check first.
     */
    private List<PopularProductVoListBean> popularProductVoList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<PopularProductVoListBean> getPopularProductVoList() {
        return popularProductVoList;
    }

    public void setPopularProductVoList(List<PopularProductVoListBean> popularProductVoList) {
        this.popularProductVoList = popularProductVoList;
    }

    /**
     * Static nested, so a product holds no reference to an enclosing section and can be built on
     * its own.
     */
    public static class PopularProductVoListBean implements MultiItemEntity {

        private String coverUrl;
        /**
         * distance and saleAmount are strings, so any unit or formatting comes inside the value.
         * price and vipPrice are doubles.
         */
        private String distance;
        /**
         * As a double, a price like 19.9 has no exact binary form. Display code formats it, e.g.
         * to two decimals, instead of printing the raw double.
         */
        private double vipPrice;
        private int productId;
        private int itemType;
        private String productName;
        private double price;
        private String hintName;
        private String title;
        private String tag;
        private String saleAmount;
        private List<String> pictureList;
        /**
         * The six share fields are independent strings. Nothing here checks that any of them is
         * present before sharing.
         */
        private String shareTitle;
        private String shareThumbnailImg;
        private String shareFriendThumbnailImg;
        private String shareWechatTitle;
        private String shareContent;
        private String shareUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareThumbnailImg() {
            return shareThumbnailImg;
        }

        public void setShareThumbnailImg(String shareThumbnailImg) {
            this.shareThumbnailImg = shareThumbnailImg;
        }

        public String getShareFriendThumbnailImg() {
            return shareFriendThumbnailImg;
        }

        public void setShareFriendThumbnailImg(String shareFriendThumbnailImg) {
            this.shareFriendThumbnailImg = shareFriendThumbnailImg;
        }

        public String getShareWechatTitle() {
            return shareWechatTitle;
        }

        public void setShareWechatTitle(String shareWechatTitle) {
            this.shareWechatTitle = shareWechatTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Same contract as the outer class: returns the stored type, 0 unless set, so products and
         * sections can share one adapter.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Returns the stored list reference, which may be null.
         */
        public List<String> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<String> pictureList) {
            this.pictureList = pictureList;
        }


        public String getHintName() {
            return hintName;
        }

        public void setHintName(String hintName) {
            this.hintName = hintName;
        }
    }
}
