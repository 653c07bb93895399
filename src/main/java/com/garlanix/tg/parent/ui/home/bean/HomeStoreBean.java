/*
 * Holds one store entry for a home listing: id, name, product name, main image address, distance,
 * discount rate text, sub tags, an enterprise code and two int flags. Accessors read and write
 * fields directly without checks.
 */
package com.garlanix.tg.parent.ui.home.bean;

public class HomeStoreBean {

    /**
     * distance and viewDiscountRate are Strings, not numbers, so sorting or comparing them by
     * value needs parsing first.
     */
    private String distance;
    private String entCode;
    private int id;
    /**
     * isPopProduct and vipCardType are ints whose meanings are not defined here; unset values
     * default to 0.
     */
    private int isPopProduct;
    private String mainImgUrl;
    private String name;
    private String productName;
    /**
     * subTags is one String; any splitting into several tags is left to its readers.
     */
    private String subTags;
    private String viewDiscountRate;
    private int vipCardType;

    public String getDistance() {
        return distance;
    }

    public String getEntCode() {
        return entCode;
    }

    public int getId() {
        return id;
    }

    public int getIsPopProduct() {
        return isPopProduct;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public String getSubTags() {
        return subTags;
    }

    public String getViewDiscountRate() {
        return viewDiscountRate;
    }

    public int getVipCardType() {
        return vipCardType;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPopProduct(int isPopProduct) {
        this.isPopProduct = isPopProduct;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSubTags(String subTags) {
        this.subTags = subTags;
    }

    public void setViewDiscountRate(String viewDiscountRate) {
        this.viewDiscountRate = viewDiscountRate;
    }

    public void setVipCardType(int vipCardType) {
        this.vipCardType = vipCardType;
    }
}
