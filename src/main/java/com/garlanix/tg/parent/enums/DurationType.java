package com.garlanix.tg.parent.enums;

/**
 * 计费周期 (billCycleId): the unit a course is billed by.
 */
public enum DurationType {
    /**
     * Same codes as CurrencyType, so one billCycleId value lines up with its price unit there.
     */
    SEMESTER(1, "学期"),
    MONTH(2, "月"),
    DAY(3, "天"),
    HOUR(4, "小时");

    private final int code;
    private final String type;

    DurationType(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    /** The unit with this code, or "". */
    public static String getType(int code) {
        // An unknown billCycleId gives "", so the result can be shown without a null check.
        for (DurationType value : values()) {
            if (value.code == code) {
                return value.type;
            }
        }
        return "";
    }
}
