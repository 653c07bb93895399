/*
 * Holds one search result entry as plain data (cover, title, subtitle, prices, distance, nearby
 * shop), with getters and setters that store and return values unchanged. It implements
 * Serializable without declaring a serialVersionUID, so the JVM derives one from the class's
 * shape.
 */
package com.garlanix.tg.parent.ui.order.model;

import java.io.Serializable;

public class SearchIbsListInfoBean implements Serializable{

    private String coverUrl;
    /**
     * Distance is text, not a number, so sorting results by distance needs a parse step.
     */
    private String distance;
    private int id;
    private String nearShop;
    /**
     * price and vipPrice are both Strings; comparing them numerically needs parsing, because
     * comparing the strings themselves puts "10" before "9".
     */
    private String price;
    private String subtitle;
    private String title;
    private String vipPrice;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getNearShop() {
        return nearShop;
    }

    public String getPrice() {
        return price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNearShop(String nearShop) {
        this.nearShop = nearShop;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
