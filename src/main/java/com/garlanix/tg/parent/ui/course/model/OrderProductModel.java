/*
 * One order line item, mapped by Gson and Java-serializable. It holds the product id, child id,
 * unit code, start time, quantity, safeguard quantity and a list of attribute codes. The nested
 * OrderAttribute wraps a single code string, and each product attribute becomes one entry in the
 * list. Both classes are Serializable, so the whole item, list included, can go through Java
 * serialization.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderProductModel implements Serializable{

    @SerializedName("productId")
    private String mProductId;
    /**
     * A string, unlike quality, which is an int, so the two quantities need different handling.
     */
    @SerializedName("safeguardQuality")
    private String mSafeguardQuality;
    @SerializedName("childId")
    private String mChildId;
    @SerializedName("unitCode")
    private String mUnitCode;
    /**
     * A primitive long, so it reads 0 when the key is absent; this class does not define the time
     * unit.
     */
    @SerializedName("startTime")
    private long mStartTime;
    /**
     * An int that reads 0 when missing, which is indistinguishable from an explicit zero.
     */
    @SerializedName("quality")
    private int mQuality;
    /**
     * The JSON key is productAttributeModels; the list is null when that key is absent.
     */
    @SerializedName("productAttributeModels")
    private List<OrderAttribute> mAttributeList;

    public List<OrderAttribute> getAttributeList() {
        return mAttributeList;
    }

    public String getChildId() {
        return mChildId;
    }

    public String getProductId() {
        return mProductId;
    }

    public int getQuality() {
        return mQuality;
    }

    public String getSafeguardQuality() {
        return mSafeguardQuality;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public String getUnitCode() {
        return mUnitCode;
    }

    public void setAttributeList(List<OrderAttribute> attributeList) {
        mAttributeList = attributeList;
    }

    public void setChildId(String childId) {
        mChildId = childId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setQuality(int quality) {
        mQuality = quality;
    }

    public void setSafeguardQuality(String safeguardQuality) {
        mSafeguardQuality = safeguardQuality;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setUnitCode(String unitCode) {
        mUnitCode = unitCode;
    }

    /**
     * Must be Serializable itself, because serializing the outer item writes every element of the
     * attribute list.
     */
    public static class OrderAttribute implements Serializable{
        @SerializedName("code")
        private String mCode;

        /**
         * The only constructor takes the code, so Gson sets the field reflectively rather than
         * calling this constructor.
         */
        public OrderAttribute(String code) {
            mCode = code;
        }

        public String getCode() {
            return mCode;
        }
        public void setCode(String code) {
            mCode = code;
        }
    }


}
