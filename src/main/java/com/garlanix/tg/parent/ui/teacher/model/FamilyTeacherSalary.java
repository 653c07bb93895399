/*
 * Maps the "servicePrice" JSON object. The price is kept as a String rather than a number, next to
 * the name of its unit, and neither is parsed or checked here.
 */
package com.garlanix.tg.parent.ui.teacher.model;

import com.google.gson.annotations.SerializedName;

public class FamilyTeacherSalary {

    @SerializedName("price")
    private String mSalary;

    @SerializedName("unitName")
    private String mUnitName;

    public String getSalary() {
        return mSalary;
    }

    public String getUnitName() {
        return mUnitName;
    }

    public void setSalary(String salary) {
        mSalary = salary;
    }

    public void setUnitName(String unitName) {
        mUnitName = unitName;
    }
}
