/*
 * Lists store care types, each keyed by a string id.
 */
package com.garlanix.tg.parent.enums;

/**
 * 园所托管类型
 */

public enum  StoreTrustType {
    /**
     * Declaration order differs from id order (TEMP "5" comes before CHILDREN "3"), so ordinal()
     * is not the id.
     */
    NOON("1", "午托"),
    NIGHT("2", "晚托"),
    TEMP("5", "时托"),
    CHILDREN("3", "早教"),
    DAY("4", "日托"),
    ALLCARE("6", "全托");

    private String mName;
    private String mId;

    StoreTrustType(String id, String name) {
        this.mName = name;
        this.mId = id;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
