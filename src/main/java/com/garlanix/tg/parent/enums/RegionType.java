/*
 * Names four administrative levels, from PROVINCE at 1 to STREET at 4, and maps codes and labels
 * both ways with explicit comparisons.
 */
package com.garlanix.tg.parent.enums;

public enum RegionType {
    PROVINCE(1, "省"),
    CITY(2, "市"),
    AREA(3, "区"),
    STREET(4, "街道");
    private int code;
    private String name;

    private RegionType(int intCode, String desc) {
        this.code = intCode;
        this.name = desc;
    }

    /**
     * Any code outside 1 to 4 returns null.
     */
    public static String getName(int code) {
        if (code == PROVINCE.code)
            return PROVINCE.name;
        else if (code == CITY.code)
            return CITY.name;
        else if (code == AREA.code)
            return AREA.name;
        else if (code == STREET.code)
            return STREET.name;
        else
            return null;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Null and unknown names both return -1, because the comparison calls equals on the constant's
     * label.
     */
    public static int getCode(String name) {
        if (PROVINCE.name.equals(name))
            return PROVINCE.code;
        else if (CITY.name.equals(name))
            return CITY.code;
        else if (AREA.name.equals(name))
            return AREA.code;
        else if (STREET.name.equals(name))
            return STREET.code;
        else
            return -1;

    }

}
