/*
 * Carries a product's price as JSON-mapped strings: the minPrice key fills the field that getPrice
 * reads, alongside specialPrice and unit; values stay text, so any arithmetic needs the caller to
 * parse them.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.google.gson.annotations.SerializedName;

public class ProductPrice {
    @SerializedName("minPrice") private String mPrice;
    @SerializedName("specialPrice") private String mSpecialPrice;
    @SerializedName("unit") private String mUnit;

    public String getPrice() {
        return mPrice;
    }

    public String getSpecialPrice() {
        return mSpecialPrice;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setSpecialPrice(String specialPrice) {
        mSpecialPrice = specialPrice;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }
}
