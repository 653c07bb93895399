package com.garlanix.tg.parent.enums;

/**
 * 支付组合 (payGroup): wallet only, online channel only, or both.
 */
public enum PayGroupType {
    /**
     * WALLET_AND_CHARGE is 3, which is WALLET (1) plus CHARGE (2).
     */
    WALLET(1, "余额支付"),
    CHARGE(2, "在线支付"),
    WALLET_AND_CHARGE(3, "余额+在线支付");

    private final int code;
    private final String type;

    PayGroupType(int code, String type) {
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
