package com.garlanix.tg.parent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.framework.widget.filter.IFilterItem;

import java.io.Serializable;

/**
 * Attribute option that also serves as a filter item; only the selection flag is mutable UI state.
 */
public class ProductAttributeOption implements Serializable, IFilterItem {
    /**
     * code : xxxxx
     * name : xxxxx
     * optionType : xxxxx
     * optionValue : xxxxx
     * parentAttributeOptionCode : xxxxx
     */

    @SerializedName("code")
    private String mCode;
    @SerializedName("name")
    private String mName;
    @SerializedName("optionType")
    private String mOptionType;
    @SerializedName("optionValue")
    private String mOptionValue;
    @SerializedName("parentAttributeOptionCode")
    private String mParentAttributeOptionCode;
    @SerializedName("productAttributeId")
    private String mProductAttributeId;
    
    /**
     * Transient, so the selection is neither serialized by Gson nor carried through Java
     * serialization, and it resets to false.
     */
    private transient boolean mSelected;

    /**
     * This is the only constructor, so other code has to supply a code. Gson can still create
     * instances without calling it.
     */
    public ProductAttributeOption(String code) {
        mCode = code;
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

    @Override
    public String toString() {
        // Leaves out the closing quote after the parent code and leaves out productAttributeId.
        return "ProductAttributeOption{" +
                "mCode='" + mCode + '\'' +
                ", mName='" + mName + '\'' +
                ", mOptionType='" + mOptionType + '\'' +
                ", mOptionValue='" + mOptionValue + '\'' +
                ", mParentAttributeOptionCode='" + mParentAttributeOptionCode + '}';
    }

    /**
     * Gets id, which is the name.
     *
     * @return the id
     */
    @Override
    public String getId() {
        // The id is the name, so two options with the same name compare as the same filter item.
        return mName;
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    @Override
    public void setName(String name) {
        mName = name;
    }

    /**
     * Gets option type.
     *
     * @return the option type
     */
    public String getOptionType() {
        return mOptionType;
    }

    /**
     * Sets option type.
     *
     * @param optionType the option type
     */
    public void setOptionType(String optionType) {
        mOptionType = optionType;
    }

    /**
     * Gets option value.
     *
     * @return the option value
     */
    public String getOptionValue() {
        return mOptionValue;
    }

    /**
     * Sets option value.
     *
     * @param optionValue the option value
     */
    public void setOptionValue(String optionValue) {
        mOptionValue = optionValue;
    }

    /**
     * Gets parent attribute option code.
     *
     * @return the parent attribute option code
     */
    public String getParentAttributeOptionCode() {
        return mParentAttributeOptionCode;
    }

    /**
     * Sets parent attribute option code.
     *
     * @param parentAttributeOptionCode the parent attribute option code
     */
    public void setParentAttributeOptionCode(String parentAttributeOptionCode) {
        mParentAttributeOptionCode = parentAttributeOptionCode;
    }

    public String getProductAttributeId() {
        return mProductAttributeId;
    }

    public void setProductAttributeId(String productAttributeId) {
        mProductAttributeId = productAttributeId;
    }

    @Override
    public boolean isSelect() {
        return mSelected;
    }

    @Override
    public void setSelect(boolean select) {
        this.mSelected = select;
    }

    /**
     * Always enabled; setEnabled below has no effect.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }
}
