package com.garlanix.tg.parent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One purchasable SKU, which is a combination of attribute options with a price and unit.
 */
public class ProductSkuItem implements Serializable {
    /**
     * productAttributeOptionList : [{"code":"xxxxx","name":"xxxxx","optionType":"xxxxx","optionValue":"xxxxx","parentAttributeOptionCode":"xxxxx"}]
     * price : 111
     * quantity : 1
     * unit : xxxx
     * unitCode : xx
     */

    @SerializedName("price")
    private double mPrice;
    /**
     * Quantity is a string, so callers must parse it before doing arithmetic.
     */
    @SerializedName("quantity")
    private String                       mQuantity;
    @SerializedName("unit")
    private String                       mUnit;
    @SerializedName("unitCode")
    private String                       mUnitCode;
    @SerializedName("id")
    private String                       mId;
    @SerializedName("productAttributeOptionList")
    private List<ProductAttributeOption> mAttributeOptionList;

    /**
     * A locally computed price that is transient, so it is not sent to or read from JSON, and it
     * starts at 0.0 until set.
     */
    private transient double             mRealPrice;

    /**
     * Gets price.
     *
     * @return the price
     */
    public double getPrice() {
        return mPrice;
    }

    /**
     * Sets price.
     *
     * @param price the price
     */
    public void setPrice(double price) {
        mPrice = price;
    }

    /**
     * Gets quantity.
     *
     * @return the quantity
     */
    public String getQuantity() {
        return mQuantity;
    }

    /**
     * Sets quantity.
     *
     * @param quantity the quantity
     */
    public void setQuantity(String quantity) {
        mQuantity = quantity;
    }

    /**
     * Gets unit.
     *
     * @return the unit
     */
    public String getUnit() {
        return mUnit;
    }

    /**
     * Sets unit.
     *
     * @param unit the unit
     */
    public void setUnit(String unit) {
        mUnit = unit;
    }

    /**
     * Gets unit code.
     *
     * @return the unit code
     */
    public String getUnitCode() {
        return mUnitCode;
    }

    /**
     * Sets unit code.
     *
     * @param unitCode the unit code
     */
    public void setUnitCode(String unitCode) {
        mUnitCode = unitCode;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return mId;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * Gets attribute option list.
     *
     * @return the attribute option list
     */
    public List<ProductAttributeOption> getAttributeOptionList() {
        return mAttributeOptionList;
    }

    /**
     * Sets attribute option list.
     *
     * @param attributeOptionList the attribute option list
     */
    public void setAttributeOptionList(List<ProductAttributeOption> attributeOptionList) {
        mAttributeOptionList = attributeOptionList;
    }

    /**
     * Gets real price.
     *
     * @return the real price
     */
    public double getRealPrice() {
        return mRealPrice;
    }

    /**
     * Sets real price.
     *
     * @param realPrice the real price
     */
    public void setRealPrice(double realPrice) {
        mRealPrice = realPrice;
    }
}
