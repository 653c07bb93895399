package com.garlanix.tg.parent.ui.course.bean;

/**
 * The school order that an ABC (农业银行) pay token belongs to.
 */
public class BankABCPayOrderBean {

    /**
     * Id of the order the pay token was issued for.
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
