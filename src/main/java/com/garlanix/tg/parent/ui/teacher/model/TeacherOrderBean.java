/*
 * A Serializable order result holding an id and a payment amount. Both are kept as strings, so any
 * arithmetic on the amount needs parsing first.
 */
package com.garlanix.tg.parent.ui.teacher.model;

import java.io.Serializable;

public class TeacherOrderBean implements Serializable {

    private String id;
    private String paymentAmount;

    public String getId() {
        return id;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
