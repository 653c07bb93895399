/*
 * Maps authentication states to numeric codes 0 through 4 and to their display labels, with
 * lookups both ways by a linear scan of values().
 */
package com.garlanix.tg.parent.enums;

public enum AuthStatusType {
    EMPTY(0, "未录入"),
    UNAUTH(1, "待认证"),
    AUTHED(2, "已认证"),
    UNPASS(3, "认证不通过"),
    REAUTH(4, "重新认证");
    private int code;
    private String type;

    private AuthStatusType(int intCode, String desc) {
        this.code = intCode;
        this.type = desc;
    }

    public int getCode() {
        return this.code;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Setters change the single shared constant, so any later lookup anywhere sees the new value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The type must not be null, or equals throws. An unknown label returns 0, which is the same
     * code EMPTY has.
     */
    public static int getCode(String type) {
        AuthStatusType[] types = values();
        for (AuthStatusType stage : types) {
            if (type.equals(stage.getType())) {
                return stage.getCode();
            }
        }
        return 0;
    }

    /**
     * Returns null for any code outside 0 to 4, for example getType(7).
     */
    public static String getType(int code) {
        AuthStatusType[] types = values();
        String name = null;
        for (AuthStatusType stage : types) {
            if (code == stage.getCode()) {
                name = stage.getType();
                break;
            }
        }
        return name;
    }
}
