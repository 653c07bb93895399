package com.garlanix.tg.parent.enums;

/**
 * 托管类型: one search page per value, in this order (MoreTypePopupWindow lists them alike).
 */
public enum CareType {
    /**
     * Declaration order is the order of the search pages. The codes are set separately, so
     * reordering moves pages but keeps codes.
     */
    NOONTIME(1, "午托"),
    EVENING(2, "晚托"),
    FULLTIME(3, "全托"),
    DAYTIME(4, "日托"),
    HOUR(5, "时托"),
    INTEREST(6, "兴趣班"),
    ONEBYONE(7, "一对一");

    private final int code;
    private final String type;

    CareType(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    /** The names of all care types, in enum order. */
    public static String[] getAllTypes() {
        // Names come out in declaration order, matching the page order.
        String[] types = new String[values().length];
        for (int i = 0; i < values().length; i++) {
            types[i] = values()[i].getType();
        }
        return types;
    }

    /** The code of the care type with this name, or 0. */
    public static int getCode(String type) {
        // Unknown or null names give 0, which no care type uses.
        for (CareType value : values()) {
            if (value.type.equals(type)) {
                return value.code;
            }
        }
        return 0;
    }

    /** The name of the care type with this code, or "". */
    public static String getType(int code) {
        // Unknown codes give the empty string, never null.
        for (CareType value : values()) {
            if (value.code == code) {
                return value.type;
            }
        }
        return "";
    }
}
