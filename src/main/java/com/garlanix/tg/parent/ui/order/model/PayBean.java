/*
 * Holds the four values of a payment request (order id, pay type, amount, type) as Strings, with
 * plain accessors and no validation; unlike its neighbours, it does not implement Serializable.
 */
package com.garlanix.tg.parent.ui.order.model;

public class PayBean {

    private String orderId;
    private String payType;
    /**
     * The amount is kept as text, so a caller has to parse it before any arithmetic and format it
     * before storing it.
     */
    private String paymentAmount;
    private String type;

    public String getOrderId() {
        return orderId;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getType() {
        return type;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
