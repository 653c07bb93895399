/*
 * Serializable record of one product of a store: an int id and six string fields, each with a
 * plain getter and setter that store and return the value unchanged.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;

/**
 * 门店商品信息
 */
public class NewsStoreInfoBean implements Serializable {
    /**
     * The id stays 0 until set, because Java gives int fields that default.
     */
    private int id;
    private String title;
    private String subtitle;
    private String des;
    private String coverUrl;
    /**
     * Price and member price are strings, so any comparison or arithmetic needs parsing by the
     * caller.
     */
    private String price;
    private String vipPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
