/*
 * Pairs each online payment channel with its numeric code and display label: WX is 1 and ALIPAY is
 * 2.
 */
package com.garlanix.tg.parent.enums;

/**
 * 支付渠道 (channelId / payChannelId); 0 means no online channel.
 */
public enum ChannelType {
    WX(1, "微信支付"),
    ALIPAY(2, "支付宝支付");

    private final int code;
    private final String type;

    ChannelType(int code, String type) {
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
