package com.garlanix.tg.parent.enums;

/**
 * 订单业务类型: the kind of order being paid, sent to the payment screen and the server as
 * payTypeId.
 */
public enum BusinessType {
    /**
     * The code is what is sent as payTypeId, so existing numbers must not change.
     */
    TRUSTEESHIP(1, "托管订单"),
    SAFEGUARD(2, "安全包订单"),
    TRUSTEESHIP_MIX_SAFEGUARD(3, "托管安全包订单"),
    ONLINE_COURSE(4, "线上课程订单"),
    HOME_TEACHER(5, "家教订单");

    private final int code;
    private final String type;

    BusinessType(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    /**
     * The code of the type with this description, or -1.
     */
    public static int getCode(String type) {
        // Matches the exact Chinese description only; null or unknown text gives -1.
        for (BusinessType value : values()) {
            if (value.type.equals(type)) {
                return value.code;
            }
        }
        return -1;
    }
}
