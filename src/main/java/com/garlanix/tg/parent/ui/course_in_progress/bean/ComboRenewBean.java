/*
 * Holds a renewal order summary: pay type, id, settlement type, tip text, total price as a double,
 * and a type code. buzzPayType has a getter but no setter here, while the others have both.
 * MealOrderModel carries one of these under the key "order".
 */
package com.garlanix.tg.parent.ui.course_in_progress.bean;

public class ComboRenewBean {

    private int buzzPayType;
    private int id;
    private int settleType;
    private String tipsStr;
    private double totalPrice;
    private int type;

    public int getBuzzPayType() {
        return buzzPayType;
    }

    public int getId() {
        return id;
    }

    public int getSettleType() {
        return settleType;
    }

    public String getTipsStr() {
        return tipsStr;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public void setTipsStr(String tipsStr) {
        this.tipsStr = tipsStr;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(int type) {
        this.type = type;
    }
}
