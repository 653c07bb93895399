/*
 * Wraps one coupon offered for selection together with its test result and two flags.
 * SelectCouponsFragment lets a tap flip selected only when superimposable is true, and builds its
 * comma-joined list from getCouponModel().getCode() of each selected item, changing these objects
 * in place.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class AvailableBean implements Serializable {
    private CouponsListBean couponModel;
    private TestResultBean testResult;
    private boolean superimposable;//是否可选
    private boolean selected ;//是否已经选中


    public CouponsListBean getCouponModel() {
        return couponModel;
    }

    public TestResultBean getTestResult() {
        return testResult;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSuperimposable() {
        return superimposable;
    }

    public void setCouponModel(CouponsListBean couponModel) {
        this.couponModel = couponModel;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSuperimposable(boolean superimposable) {
        this.superimposable = superimposable;
    }

    public void setTestResult(TestResultBean testResult) {
        this.testResult = testResult;
    }

    @Override
    public String toString() {
        return "AvailableBean{" +
                "couponModel=" + couponModel +
                ", testResult=" + testResult +
                ", superimposable=" + superimposable +
                ", selected=" + selected +
                '}';
    }
}
