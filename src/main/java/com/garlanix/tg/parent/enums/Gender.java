/*
 * Maps the two genders to codes 1 and 2 and to their labels, which also act as popup titles.
 */
package com.garlanix.tg.parent.enums;

import com.garlanix.tg.parent.common.widget.popup.IAdapterItem;

public enum Gender implements IAdapterItem {
    MALE(1, "男"),
    FEMALE(2, "女");

    private int code;
    private String gendarStr;

    Gender(int code, String label) {
        this.code = code;
        this.gendarStr = label;
    }

    /**
     * Unknown labels, and null, give -1.
     */
    public static int getCode(String label) {
        if (MALE.gendarStr.equals(label))
            return MALE.code;
        else if (FEMALE.gendarStr.equals(label))
            return FEMALE.code;
        else
            return -1;
    }

    /**
     * Returns null for any code other than 1 or 2; for example getGender(2) gives FEMALE's label.
     */
    public static String getGender(int code) {
        if (code == MALE.code)
            return MALE.gendarStr;
        else if (code == FEMALE.code)
            return FEMALE.gendarStr;
        else
            return null;
    }

    public String conver2Str() {
        return gendarStr;
    }

    public int covert2Code() {
        return code;
    }

    @Override
    public CharSequence getTitle() {
        return gendarStr;
    }
}
