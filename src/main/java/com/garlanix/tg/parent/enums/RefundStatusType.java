/*
 * Tracks a refund from YET at 0 through APPLYING, CONFIRM and REFUNDING to REFUNDED at 4, with
 * REFUSE at 5 and CANCEL at 9. Helpers convert between code and label by scanning values().
 */
package com.garlanix.tg.parent.enums;

/**
 * @description:退款状态
 */

public enum RefundStatusType {
    
    YET(0, "未申请"), 
    APPLYING(1, "申请中"), 
    CONFIRM(2, "商家确认"), 
    REFUNDING(3, "正在退款"), 
    REFUNDED(4, "已经退款"), 
    REFUSE(5, "商家拒绝"),
    CANCEL(9, "已取消");

    private int code;
    private String type;

    RefundStatusType(int code, String food) {
        this.code = code;
        this.type = food;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static int getCode(String types) {
        // An unmatched label also returns 0, the same code as YET, so 0 alone does not show
        // whether the label was found.
        int i = 0;
        for (RefundStatusType type : RefundStatusType.values()) {
            if (types.equals(type.getType())) {
                i = type.getCode();
                break;
            }
        }
        return i;
    }

    public static String getType(int code) {
        for (RefundStatusType type : RefundStatusType.values()) {
            if (code == type.getCode()) {
                return type.getType();
            }
        }
        return null;
    }
}
