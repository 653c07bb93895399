/*
 * Describes one purchasable combination of specification values for a product: its price, cost
 * price, stock, cover image, and the list of single items that make up the combination. The outer
 * class and its nested item class are plain mutable holders with no logic, linked only by the
 * productSpecsItemComposeModels list. Items also carry a productId, but nothing here checks that
 * it matches the outer one.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * equals and hashCode are not overridden, so two combinations with equal fields are still
 * different keys in sets and maps.
 */
public class ProductSpecsDetailBean implements Serializable {

    private String condition;
    /**
     * Cost price and price are separate doubles that nothing here derives from each other, and
     * both carry ordinary binary rounding.
     */
    private double costPrice;
    /**
     * Unlike the other references, coverUrl starts non-null. setCoverUrl still stores whatever it
     * receives, null included, so a caller can make it null again.
     */
    private String coverUrl="";
    private String currentUserCouponId;
    /**
     * A primitive long, so the unset value is 0, not null; the same holds for lastUpdated.
     */
    private long dateCreated;
    /**
     * A plain String property. getHashCode has a different name and return type from
     * Object.hashCode, so it does not override it and has no effect on hashing in collections.
     */
    private String hashCode;
    private int id;
    private long lastUpdated;
    private double price;
    private int productId;
    /**
     * Null until set. The setter stores the given list itself, so later edits to that list show up
     * here.
     */
    private List<ProductSpecsItemComposeModelsDTO> productSpecsItemComposeModels;
    private String specsComposeValue;
    /**
     * An unset stock reads 0, the same as a real zero, so the bean alone cannot tell "not loaded"
     * from "sold out".
     */
    private int stock;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCurrentUserCouponId() {
        return currentUserCouponId;
    }

    public void setCurrentUserCouponId(String currentUserCouponId) {
        this.currentUserCouponId = currentUserCouponId;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public List<ProductSpecsItemComposeModelsDTO> getProductSpecsItemComposeModels() {
        return productSpecsItemComposeModels;
    }

    public void setProductSpecsItemComposeModels(List<ProductSpecsItemComposeModelsDTO> productSpecsItemComposeModels) {
        this.productSpecsItemComposeModels = productSpecsItemComposeModels;
    }

    public String getSpecsComposeValue() {
        return specsComposeValue;
    }

    public void setSpecsComposeValue(String specsComposeValue) {
        this.specsComposeValue = specsComposeValue;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * One specification item inside a combination. It implements Serializable, so a
     * ProductSpecsDetailBean with a non-empty list of these can be serialized.
     */
    public static class ProductSpecsItemComposeModelsDTO implements Serializable {

        private long dateCreated;
        /**
         * detailId, productId and the other ids here are primitives that default to 0, so an item
         * built without setters carries 0 for each.
         */
        private int detailId;
        private int id;
        /**
         * Like getHashCode on the outer class, these String hash-code fields are ordinary
         * properties and take no part in Object.hashCode.
         */
        private String itemHashCode;
        private long lastUpdated;
        private int productId;
        private String specsHashCode;
        private int specsId;
        private int specsItemId;
        /**
         * The spec name and spec value are separate strings, and nothing here joins them into the
         * outer specsComposeValue.
         */
        private String specsName;
        private String specsValue;

        public long getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(long dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getDetailId() {
            return detailId;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemHashCode() {
            return itemHashCode;
        }

        public void setItemHashCode(String itemHashCode) {
            this.itemHashCode = itemHashCode;
        }

        public long getLastUpdated() {
            return lastUpdated;
        }

        public void setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getSpecsHashCode() {
            return specsHashCode;
        }

        public void setSpecsHashCode(String specsHashCode) {
            this.specsHashCode = specsHashCode;
        }

        public int getSpecsId() {
            return specsId;
        }

        public void setSpecsId(int specsId) {
            this.specsId = specsId;
        }

        public int getSpecsItemId() {
            return specsItemId;
        }

        public void setSpecsItemId(int specsItemId) {
            this.specsItemId = specsItemId;
        }

        public String getSpecsName() {
            return specsName;
        }

        public void setSpecsName(String specsName) {
            this.specsName = specsName;
        }

        public String getSpecsValue() {
            return specsValue;
        }

        public void setSpecsValue(String specsValue) {
            this.specsValue = specsValue;
        }
    }
}
