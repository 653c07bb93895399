/*
 * Holds one store entry from a search (name, address, images, tags, discount text, distance, card
 * type) as plain data. Each getter returns its field and each setter stores its argument as given.
 * It implements Serializable with no declared serialVersionUID, so changing the fields changes the
 * JVM-derived id.
 */
package com.garlanix.tg.parent.ui.order.model;

import java.io.Serializable;

public class SearchStoreListInfoBean implements Serializable{

    private String address;
    private String distance;
    /**
     * entCode is a String, while id is an int, so the two identifiers have different types.
     */
    private String entCode;
    private int id;
    private String mainImgUrl;
    private String mainTag;
    private String name;
    /**
     * All sub-tags share one String, unlike mainTag; nothing here splits them into separate
     * values.
     */
    private String subTags;
    /**
     * Kept as display text, so using the rate in a calculation means parsing it first.
     */
    private String viewDiscountRate;
    /**
     * Stays 0 until set, so a missing card type reads the same as a real 0.
     */
    private int vipCardType;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getEntCode() {
        return entCode;
    }

    public int getId() {
        return id;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public String getMainTag() {
        return mainTag;
    }

    public String getName() {
        return name;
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

    public void setAddress(String address) {
        this.address = address;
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

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setMainTag(String mainTag) {
        this.mainTag = mainTag;
    }

    public void setName(String name) {
        this.name = name;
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
