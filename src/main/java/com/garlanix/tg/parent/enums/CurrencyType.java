/*
 * Price units numbered 1 to 4 from semester down to hour, the same numbering DurationType uses for
 * its billing units.
 */
package com.garlanix.tg.parent.enums;

/**
 * 价格单位: the unit shown after a course price.
 */
public enum CurrencyType {
    SEMESTER(1, "元/学期"),
    MONTH(2, "元/月"),
    DAY(3, "元/天"),
    HOUR(4, "元/小时");

    private final int code;
    private final String type;

    CurrencyType(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
