/*
 * A Serializable price bean with a numeric price plus a unit code and a unit name. Because the
 * price is a primitive double, an unset price reads 0.0 rather than null.
 */
package com.garlanix.tg.parent.ui.teacher.model;

import java.io.Serializable;

public class ServicePriceBean implements Serializable {

    private double price;
    private String unitCode;
    private String unitName;

    public double getPrice() {
        return price;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
