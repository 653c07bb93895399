package com.garlanix.tg.parent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One configurable attribute of a product.
 */
public class ProductAttribute implements Serializable {
    /**
     * attributeType : xxxxx
     * code : xxxxx
     * defaultValue : xxxxx
     * name : xxxxx
     * skuFlag : 0,1
     * productAttributeOptionList : [{"code":"xxxxx","name":"xxxxx","optionType":"xxxxx","optionValue":"xxxxx","parentAttributeOptionCode":"xxxxx"}]
     */

    @SerializedName("attributeType")
    private String      mAttributeType;
    @SerializedName("code")
    private String      mCode;
    @SerializedName("defaultValue")
    private String      mValue;
    @SerializedName("name")
    private String      mName;
    @SerializedName("skuFlag")
    private String      mSkuFlag;
    /**
     * userSetting and merchantSetting are ints and read as 0 when missing from the JSON.
     */
    @SerializedName("userSetting")
    private int         mUserSetting;
    @SerializedName("merchantSetting")
    private int         mMerchantSetting;
    /**
     * Null when the key is absent. The example template shows it can also be an empty list.
     */
    @SerializedName("productAttributeOptionList")
    private List<ProductAttributeOption> mOptionList;

    public ProductAttribute() {
    }

    /**
     * The copy leaves out the value and the option list, so both start as null and must be set
     * separately.
     */
    public ProductAttribute(ProductAttribute attribute) {
        mCode = attribute.getCode();
        mName = attribute.getName();
        mAttributeType = attribute.getAttributeType();
        mUserSetting = attribute.getUserSetting();
        mMerchantSetting = attribute.getMerchantSetting();
        mSkuFlag = attribute.getSkuFlag();
    }

    /**
     * Gets attribute type.
     *
     * @return the attribute type
     */
    public String getAttributeType() {
        return mAttributeType;
    }

    /**
     * Sets attribute type.
     *
     * @param attributeType the attribute type
     */
    public void setAttributeType(String attributeType) {
        mAttributeType = attributeType;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public String getCode() {
        return mCode;
    }

    /**
     * Sets code.
     *
     * @param code the code
     */
    public void setCode(String code) {
        mCode = code;
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public String getValue() {
        return mValue;
    }

    /**
     * Sets value.
     *
     * @param value the value
     */
    public void setValue(String value) {
        mValue = value;
    }

    /**
     * Gets merchant setting.
     *
     * @return the merchant setting
     */
    public int getMerchantSetting() {
        return mMerchantSetting;
    }

    /**
     * Sets merchant setting.
     *
     * @param merchantSetting the merchant setting
     */
    public void setMerchantSetting(int merchantSetting) {
        mMerchantSetting = merchantSetting;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * Gets sku flag.
     *
     * @return the sku flag
     */
    public String getSkuFlag() {
        return mSkuFlag;
    }

    /**
     * Sets sku flag.
     *
     * @param skuFlag the sku flag
     */
    public void setSkuFlag(String skuFlag) {
        mSkuFlag = skuFlag;
    }

    /**
     * Gets user setting.
     *
     * @return the user setting
     */
    public int getUserSetting() {
        return mUserSetting;
    }

    /**
     * Sets user setting.
     *
     * @param userSetting the user setting
     */
    public void setUserSetting(int userSetting) {
        mUserSetting = userSetting;
    }

    /**
     * Gets option list.
     *
     * @return the option list
     */
    public List<ProductAttributeOption> getOptionList() {
        return mOptionList;
    }

    /**
     * Sets option list.
     *
     * @param optionList the option list
     */
    public void setOptionList(List<ProductAttributeOption> optionList) {
        mOptionList = optionList;
    }
}
