/*
 * Serializable holder of one place, so it can travel as an Intent extra such as "GET_LOCATION". It
 * carries coordinates as floats, province, city, area, street, address, title and a category
 * number. The copy constructor and the setters take values as given, with no checks.
 */
package com.garlanix.tg.parent.ui.map.util;

import java.io.Serializable;

/**
 * 定位/选点结果：经纬度与省市区、地址、名称
 */
public class LocationBean implements Serializable {
    private float lat;
    private float lng;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    private String title;
    /**
     * Defaults to 0; LocationSelectFragment sets 3 on a located place.
     */
    private int category;

    public LocationBean() {
    }

    /**
     * Copies field by field. The strings are shared but immutable, so a later setter call on
     * either bean does not change the other. Passing null throws NullPointerException.
     */
    public LocationBean(LocationBean bean) {
        this.lat = bean.lat;
        this.lng = bean.lng;
        this.province = bean.province;
        this.city = bean.city;
        this.area = bean.area;
        this.street = bean.street;
        this.address = bean.address;
        this.title = bean.title;
        this.category = bean.category;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public float getLng() {
        return lng;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 1 为历史记录中的地点，其余为搜索或周边的地点
     */
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
