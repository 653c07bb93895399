/*
 * Groups a product id, a child id and an operation code with a ComboRenewBean order summary.
 * productId is a long while childId is an int.
 */
package com.garlanix.tg.parent.ui.course_in_progress.bean;

import com.google.gson.annotations.SerializedName;

public class MealOrderModel {
    private long productId;

    private int operateTemp;

    private int childId;

    /**
     * Gson maps this field to the JSON key "order" rather than its own name; unlike the other
     * fields, it is package-private.
     */
    @SerializedName("order")
    ComboRenewBean comboRenewBean;

    public int getChildId() {
        return childId;
    }

    public ComboRenewBean getComboRenewBean() {
        return comboRenewBean;
    }

    public int getOperateTemp() {
        return operateTemp;
    }

    public long getProductId() {
        return productId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public void setComboRenewBean(ComboRenewBean comboRenewBean) {
        this.comboRenewBean = comboRenewBean;
    }

    public void setOperateTemp(int operateTemp) {
        this.operateTemp = operateTemp;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
