package com.garlanix.tg.parent.enums;

/**
 * 订单列表类型: the order tabs, sent to the server as the list filter.
 */
public enum OrderType {
    /**
     * ALL is 0, so the unfiltered tab sends 0; the other tabs count up from 1.
     */
    ALL(0, "全部"),
    PAY_DONE(1, "已支付"),
    PAY_WAIT(2, "待支付"),
    IN_CLASS(3, "在读"),
    VISIT(4, "参观"),
    EXPERIENCE(5, "体验"),
    FEE_BACK(6, "退费");

    private final int code;
    private final String type;

    OrderType(int code, String type) {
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
