/*
 * Defines order states with codes grouped by tens: 1 and 2 for done and cancelled, 11 to 13 for
 * visits, 21 to 23 for experience sessions, and 31 to 36 for payment, class and refund. Static
 * helpers list every label and convert between code and label by scanning values().
 */
package com.garlanix.tg.parent.enums;

/**
 * @description:订单状态
 */

public enum OrderStatus {
    DONE(1, "已完成"),
    CANCEL(2, "已取消"),
    VISIT_NOT(11, "未参观"),
    VISIT_WAIT(12, "待参观"),
    VISIT_DONE(13, "已参观"),
    EXPERIENCE_NOT(21, "未体验"),
    EXPERIENCE_WAIT(22, "待体验"),
    EXPERIENCE_DONE(23, "已体验"),
    PAY_WAIT(31, "待支付"),
    PAY_DONE(32, "已支付"),
    CLASS_WAIT(33, "待上课"),
    IN_CLASS(34, "上课中"),
    REFUND_WAIT(35, "待退费"),
    REFUND_DONE(36, "已退费");

    private int code;
    private String status;

    OrderStatus(int code, String status) {
        this.code = code;
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static String[] getAllStatus() {
        String[] status = new String[values().length];
        for (int i = 0; i < values().length; i++) {
            status[i] = values()[i].getStatus();
        }
        return status;
    }

    public static int getCode(String status) {
        // Stays 0 when no label matches, and no state uses 0, so callers can test for it.
        int i = 0;
        for (OrderStatus care : OrderStatus.values()) {
            if (status.equals(care.getStatus())) {
                i = care.getCode();
                break;
            }
        }
        return i;
    }

    /**
     * Only an exact code matches: getStatus(22) gives the EXPERIENCE_WAIT label, while
     * getStatus(14) falls between groups and returns null.
     */
    public static String getStatus(int code) {
        for (OrderStatus status : OrderStatus.values()) {
            if (code == status.getCode()) {
                return status.getStatus();
            }
        }
        return null;
    }
}
