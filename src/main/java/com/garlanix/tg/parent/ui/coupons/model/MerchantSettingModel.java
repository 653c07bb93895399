/*
 * Holds one merchant-scope setting of a coupon, read from JSON with Gson: an id, a merchant type
 * that is meant to match one of the two constants below, a tip string, and an entity code.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantSettingModel implements Serializable {

    /**
     * These are the expected values of merchantType, but the setter stores any int without
     * checking it against them.
     */
    public static final int ALL_MERCHANT = 0;
    public static final int SPECIFY_MERCHANT = 1;

    private int id;
    private int merchantType;
    private String tip;
    /**
     * Gson fills this field from the "entCode" key even though the field name has an m prefix, and
     * the getter and setter drop that prefix.
     */
    @SerializedName("entCode")
    private String mEntCode;

    public String getEntCode() {
        return mEntCode;
    }

    public void setEntCode(String entCode) {
        mEntCode = entCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        // The entity code is not included in this string, so logs built from it will not show the
        // code.
        return "MerchantSettingModel{" +
                "id=" + id +
                ", merchantType=" + merchantType +
                ", tip='" + tip + '\'' +
                '}';
    }
}
