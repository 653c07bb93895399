/*
 * Serializable description of one specification group: its own identifiers and timestamps, a name,
 * the currently chosen text in nowValue, and a list of ProductSpecsItemModelsDTO options. Each
 * option carries two mutable booleans, isClick and isStock, that a caller can flip at runtime
 * alongside the stored data. Nothing in these classes keeps nowValue in step with which option has
 * isClick set, so whoever changes one must update the other.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsSpecificationBean implements Serializable {

    /**
     * Starts as an empty string rather than null, so getNowValue returns a non-null value until a
     * caller passes null to setNowValue.
     */
    private String nowValue = "";
    private long dateCreated;
    /**
     * A plain string field; its getter getHashCode neither overrides nor affects Object.hashCode,
     * so equality and hashing of the bean stay identity-based.
     */
    private String hashCode;
    private int id;
    private long lastUpdated;
    private String name;
    private int productId;
    /**
     * Stored by reference and null until set, so a caller iterating it must handle the null case.
     */
    private List<ProductSpecsItemModelsDTO> productSpecsItemModels;

    public long getDateCreated() {
        return dateCreated;
    }

    public String getHashCode() {
        return hashCode;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getName() {
        return name;
    }

    public String getNowValue() {
        return nowValue;
    }

    public int getProductId() {
        return productId;
    }

    public List<ProductSpecsItemModelsDTO> getProductSpecsItemModels() {
        return productSpecsItemModels;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNowValue(String nowValue) {
        this.nowValue = nowValue;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductSpecsItemModels(List<ProductSpecsItemModelsDTO> productSpecsItemModels) {
        this.productSpecsItemModels = productSpecsItemModels;
    }

    /**
     * Implements Serializable because it sits in the list of a Serializable outer bean.
     */
    public static class ProductSpecsItemModelsDTO implements Serializable {
        /**
         * Both flags start false: isClick by the boolean default and isStock by its explicit
         * initializer. The setters drop the is prefix, as setClick and setStock, while the getters
         * keep it, as isClick and isStock.
         */
        private boolean isClick;
        private boolean isStock = false;
        /**
         * Typed as Object, so any value can be stored; serializing an option throws
         * NotSerializableException if the stored value is not itself serializable.
         */
        private Object coverUrl;
        private long dateCreated;
        private String hashCode;
        private int id;
        private long lastUpdated;
        private int productId;
        private String specsHashCode;
        private int specsId;
        private String specsName;
        private String value;

        public Object getCoverUrl() {
            return coverUrl;
        }

        public long getDateCreated() {
            return dateCreated;
        }

        public String getHashCode() {
            return hashCode;
        }

        public int getId() {
            return id;
        }

        public long getLastUpdated() {
            return lastUpdated;
        }

        public int getProductId() {
            return productId;
        }

        public String getSpecsHashCode() {
            return specsHashCode;
        }

        public int getSpecsId() {
            return specsId;
        }

        public String getSpecsName() {
            return specsName;
        }

        public String getValue() {
            return value;
        }

        public boolean isClick() {
            return isClick;
        }

        public boolean isStock() {
            return isStock;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public void setCoverUrl(Object coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDateCreated(long dateCreated) {
            this.dateCreated = dateCreated;
        }

        public void setHashCode(String hashCode) {
            this.hashCode = hashCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setSpecsHashCode(String specsHashCode) {
            this.specsHashCode = specsHashCode;
        }

        public void setSpecsId(int specsId) {
            this.specsId = specsId;
        }

        public void setSpecsName(String specsName) {
            this.specsName = specsName;
        }

        public void setStock(boolean stock) {
            isStock = stock;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
