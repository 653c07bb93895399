package com.garlanix.tg.parent.ui.course.model.product;

import java.io.Serializable;

/**
 * One price of a grade: grade code and name, the price and its unit (月, 学期...).
 */
public class GradePriceModel implements Serializable {

    private String code;
    private String name;
    /**
     * Price is kept as text, for example "1200" with unit "月", and must be parsed before doing
     * arithmetic.
     */
    private String price;
    private String unit;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
