package com.garlanix.tg.parent.enums;

/**
 * 晚托时间点: the pick-up time of an evening care class.
 */
public enum TimeType {
    /**
     * Codes run 1 to 6 in half-hour steps from 17:30, e.g. code 3 is "18:30".
     */
    POINT_1730(1, "17:30"),
    POINT_1800(2, "18:00"),
    POINT_1830(3, "18:30"),
    POINT_1900(4, "19:00"),
    POINT_1930(5, "19:30"),
    POINT_2000(6, "20:00");

    private final int code;
    private final String type;

    TimeType(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    /** All time points, in enum order. */
    public static String[] getAllTime() {
        // Labels come out in declaration order, which is also time order.
        String[] times = new String[values().length];
        for (int i = 0; i < values().length; i++) {
            times[i] = values()[i].getType();
        }
        return times;
    }

    /** The code of this time point, or 0. */
    public static int getCode(String time) {
        // Matches the exact "HH:mm" label only; unknown or null text gives 0.
        for (TimeType value : values()) {
            if (value.type.equals(time)) {
                return value.code;
            }
        }
        return 0;
    }

    /** The time point with this code, or "". */
    public static String getTime(int code) {
        // Code 0 or any unknown code gives "".
        for (TimeType value : values()) {
            if (value.code == code) {
                return value.type;
            }
        }
        return "";
    }
}
