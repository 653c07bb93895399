/*
 * Holds the lowest and highest price of one product, together with its unit given both as a code
 * and as display text.
 */
package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

public class ProductPriceListBean implements Serializable {

    private long productId;
    /**
     * Nothing in this class keeps minPrice at or below maxPrice; whoever fills the bean sets both
     * values, and both read 0.0 if never set.
     */
    private double minPrice;
    private double maxPrice;
    private String unitCode;
    private String unit;

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public long getProductId() {
        return productId;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    @Override
    public String toString() {
        // The doubles print in Java's default form, so 12.5 appears as 12.5 and 100 appears as
        // 100.0.
        return "ProductPriceListBean{" +
                "productId=" + productId +
                ", minPrice=" + minPrice +
                ", maxPrice=" + maxPrice +
                ", unitCode='" + unitCode + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
