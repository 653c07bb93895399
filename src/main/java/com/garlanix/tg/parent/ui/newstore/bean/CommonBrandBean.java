/*
 * Serializable holder for one listed item's display data: cover image, text, distance, id and
 * several price strings, all exposed by plain getters and setters. Prices, the limited-time end
 * and the distance are strings, so no arithmetic or comparison happens here and callers convert
 * them as needed.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;

/**
 * The same fields, plus two layout values, appear in
 * CommonVip4Bean.CourseItemPaginationBean.ListBean. The two types are unrelated, so one cannot be
 * passed where the other is expected, and a field change has to be made in both if they must stay
 * aligned.
 */
public class CommonBrandBean implements Serializable {

    private String coverUrl;
    private String des;
    private String distance;
    private int id;
    private String originPrice;
    private String price;
    private String subtitle;
    private String timeLimitedEndTime;
    private String timeLimitedPrice;
    private String title;
    private String vipPrice;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDes() {
        return des;
    }

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTimeLimitedEndTime() {
        return timeLimitedEndTime;
    }

    public String getTimeLimitedPrice() {
        return timeLimitedPrice;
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

    public void setDes(String des) {
        this.des = des;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimeLimitedEndTime(String timeLimitedEndTime) {
        this.timeLimitedEndTime = timeLimitedEndTime;
    }

    public void setTimeLimitedPrice(String timeLimitedPrice) {
        this.timeLimitedPrice = timeLimitedPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

}
