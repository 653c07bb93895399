/*
 * Describes one line of a course fee breakdown, parsed by Gson as an element of the fee item list,
 * with its label, fee, formatted fee text, description and type.
 */
package com.garlanix.tg.parent.ui.course.bean;

import com.google.gson.annotations.SerializedName;

public class CourseFeeItem {
    /**
     * The JSON key title feeds mLabel and des feeds mDescription, so the getter names differ from
     * the keys.
     */
    @SerializedName("title")
    private String mLabel;
    /**
     * fee and feeStr are separate keys; the class does not derive one from the other.
     */
    @SerializedName("fee")
    private String mFee;
    @SerializedName("feeStr")
    private String mFeeStr;
    @SerializedName("des")
    private String mDescription;
    @SerializedName("type")
    private String mType;

    public String getDescription() {
        return mDescription;
    }

    public String getFee() {
        return mFee;
    }

    public String getFeeStr() {
        return mFeeStr;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getType() {
        return mType;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setFee(String fee) {
        mFee = fee;
    }

    public void setFeeStr(String mFeeStr) {
        this.mFeeStr = mFeeStr;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setType(String type) {
        mType = type;
    }

}
