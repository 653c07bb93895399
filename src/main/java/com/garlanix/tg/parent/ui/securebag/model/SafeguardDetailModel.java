/*
 * Carries the safe bag detail response: Gson fills the child list, the insured form, the product
 * and the tips from four keys, and getSecureBagDetail in the presenter hands the whole object to
 * the view. Each part is its own model in this package, and a key absent from the JSON leaves its
 * field null.
 */
package com.garlanix.tg.parent.ui.securebag.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 安全包详情Model
 */
public class SafeguardDetailModel {

    @SerializedName("childModelList")
    private List<ChildModel> mChildList;
    /**
     * Same model type that getSafeguardInsuredInfo returns for a single child.
     */
    @SerializedName("safeguardInsuredForm")
    private SafeguardInsuredFormModel mSafeguardInsuredForm;
    @SerializedName("safeguardProduct")
    private SafeguardProductModel mSafeguardProduct;
    @SerializedName("safeguardTips")
    private SafeguardTipsModel mSafeguardTips;

    public List<ChildModel> getChildList() {
        return mChildList;
    }

    public SafeguardInsuredFormModel getSafeguardInsuredForm() {
        return mSafeguardInsuredForm;
    }

    public SafeguardProductModel getSafeguardProduct() {
        return mSafeguardProduct;
    }

    public SafeguardTipsModel getSafeguardTips() {
        return mSafeguardTips;
    }

    public void setChildList(List<ChildModel> mChildList) {
        this.mChildList = mChildList;
    }

    public void setSafeguardInsuredForm(SafeguardInsuredFormModel mSafeguardInsuredForm) {
        this.mSafeguardInsuredForm = mSafeguardInsuredForm;
    }

    public void setSafeguardProduct(SafeguardProductModel mSafeguardProduct) {
        this.mSafeguardProduct = mSafeguardProduct;
    }

    public void setSafeguardTips(SafeguardTipsModel mSafeguardTips) {
        this.mSafeguardTips = mSafeguardTips;
    }
}
