/*
 * Serializable set of prices for one grade, identified by a grade code and name. It holds month,
 * semester and stage prices. All values are strings exactly as received, so any arithmetic needs
 * parsing first.
 */
package com.garlanix.tg.parent.ui.course.model;

import java.io.Serializable;

public class GradePriceList implements Serializable {
    /**
     * Prices are strings, so a missing price is null rather than zero.
     */
    private String monthPrice;
    private String semesterPrice;
    private String stagePrice;
    /**
     * Holds a grade code, which can be matched against Grade.findGrade.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public String getName() {
        return name;
    }

    public String getSemesterPrice() {
        return semesterPrice;
    }

    public String getStagePrice() {
        return stagePrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSemesterPrice(String semesterPrice) {
        this.semesterPrice = semesterPrice;
    }

    public void setStagePrice(String stagePrice) {
        this.stagePrice = stagePrice;
    }
}
