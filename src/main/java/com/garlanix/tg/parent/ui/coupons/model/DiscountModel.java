/*
 * Holds the face-value settings of a coupon template: a type code, a fixed amount, a rate and a
 * maximum amount. No method here chooses between amount and rate by type; each field is stored and
 * returned as given.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class DiscountModel implements Serializable{
    private int type;
    /**
     * The two amounts are floats while rate is a double, so the amounts carry less precision than
     * the rate.
     */
    private float maxAmount;
    private double rate;
    private float amount;

    public float getAmount() {
        return amount;
    }

    public float getMaxAmount() {
        return maxAmount;
    }

    public double getRate() {
        return rate;
    }

    public int getType() {
        return type;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setMaxAmount(float maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DiscountModel{" +
                "type=" + type +
                ", maxAmount=" + maxAmount +
                ", rate=" + rate +
                ", amount=" + amount +
                '}';
    }
}
