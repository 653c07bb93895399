/*
 * Lists sort choices, each pairing a request type string with a display label. DISTANCE_NEW and
 * DISCOUNT_NEW reuse the types of DISTANCE and AI, so getType alone cannot tell those pairs apart.
 */
package com.garlanix.tg.parent.ui.course.bean;

public enum SortType {
    AI("AI", "综合排序"),
    DISTANCE("DISTANCE", "距离排序"),
    POPULARITY("POPULARITY", "人气排序"),
    DISTANCE_NEW("DISTANCE", "距离优先"),
    DISCOUNT_NEW("AI", "折扣优先");

    private String mType;
    private String mName;

    SortType(String type, String name) {
        this.mType = type;
        this.mName = name;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }
}
