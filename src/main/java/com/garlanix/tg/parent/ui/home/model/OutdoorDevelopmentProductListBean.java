/*
 * Plain model of one product card: id, title, cover image, sale count, three prices and distance,
 * each with a getter and a setter.
 */
package com.garlanix.tg.parent.ui.home.model;

public class OutdoorDevelopmentProductListBean {

    private String id;
    private String title;
    private String coverUrl;
    /**
     * Every field, saleNum and the prices included, is a String, so values keep their server
     * formatting. Arithmetic or sorting by number needs parsing first, because comparing the
     * strings directly puts "100" before "20".
     */
    private String saleNum;
    /**
     * originPrice, vipPrice and price are three separate values, and nothing here picks which one
     * to show.
     */
    private String originPrice;
    private String vipPrice;
    private String price;
    private String distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
