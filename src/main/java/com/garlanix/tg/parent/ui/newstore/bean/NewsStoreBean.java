/*
 * Serializable record of one store: an int id and six string fields, each with a plain getter and
 * setter that store and return the value with no checks or conversion.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.io.Serializable;

/**
 * 可使用商品的门店：名称、地址、电话与离当前定位的距离
 */
public class NewsStoreBean implements Serializable {
    private int id;
    private String name;
    private String address;
    /**
     * No format is enforced on the contact string.
     */
    private String contact;
    private String distance;
    /**
     * Latitude and longitude are strings, so a caller that needs numeric coordinates for a map or
     * a distance must parse them itself.
     */
    private String lat;
    private String lon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
