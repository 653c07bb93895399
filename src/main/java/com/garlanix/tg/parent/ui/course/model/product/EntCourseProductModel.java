/*
 * Groups what Gson reads for one product together with its store details, grade prices and refund
 * explanation, binding each field to a JSON key whose name differs from the field name. Getters
 * and setters pass the stored references through without copying or checking them.
 */
package com.garlanix.tg.parent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.api.store.StoreInfo;
import com.garlanix.tg.parent.ui.course.model.SimpleCourseProductModel;

import java.io.Serializable;
import java.util.List;

public class EntCourseProductModel implements Serializable {
    @SerializedName("product")
    private SimpleCourseProductModel mCourseProductModel;
    @SerializedName("entInfo")
    private StoreInfo mEntInfo;
    /**
     * Filled from the key simpleProductAttrList but typed as a list of GradePriceModel.
     */
    @SerializedName("simpleProductAttrList")
    private List<GradePriceModel> mGradePriceList;

    public SimpleCourseProductModel getCourseProductModel() {
        return mCourseProductModel;
    }

    /**
     * Declared after a method but still bound by Gson, because Gson reads every non-transient
     * field whatever its place in the class.
     */
    @SerializedName("refundExplain")
    private RefundExplainModel mRefundExplainModel;

    public StoreInfo getEntInfo() {
        return mEntInfo;
    }

    public List<GradePriceModel> getGradePriceList() {
        return mGradePriceList;
    }

    public RefundExplainModel getRefundExplainModel() {
        return mRefundExplainModel;
    }

    public void setCourseProductModel(SimpleCourseProductModel courseProductModel) {
        mCourseProductModel = courseProductModel;
    }

    public void setEntInfo(StoreInfo entInfo) {
        mEntInfo = entInfo;
    }

    public void setGradePriceList(List<GradePriceModel> gradePriceList) {
        mGradePriceList = gradePriceList;
    }

    public void setRefundExplainModel(RefundExplainModel refundExplainModel) {
        mRefundExplainModel = refundExplainModel;
    }
}
