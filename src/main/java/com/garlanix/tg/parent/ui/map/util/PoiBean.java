/*
 * Serializable holder of one place search row with a category number, a title and an address, read
 * and set through plain accessors with no checks; unlike LocationBean, it has no coordinates or
 * region fields.
 */
package com.garlanix.tg.parent.ui.map.util;

import java.io.Serializable;

/**
 * 地点搜索结果一项：类别 1 为历史记录，其余为周边
 */
public class PoiBean implements Serializable {
    private int category;
    private String title;
    private String address;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
