/*
 * Holds one product-rule setting of a coupon: an id, an integer rule type and a display tip. All
 * three are plain accessors, and toString prints each of them.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class ProductSettingModel implements Serializable{

    private int id;
    /**
     * No constants for this value are defined here, and the int is stored and returned without any
     * check.
     */
    private int productRuleType;
    private String tip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductRuleType() {
        return productRuleType;
    }

    public void setProductRuleType(int productRuleType) {
        this.productRuleType = productRuleType;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return "ProductSettingModel{" +
                "id=" + id +
                ", productRuleType=" + productRuleType +
                ", tip='" + tip + '\'' +
                '}';
    }
}
