/*
 * Pairs a coupon model with the test result that judged it, plus two flags: whether the coupon can
 * be stacked with others, and whether it is selected. The selected flag can be changed through its
 * setter after the bean is built. SelectCouponsBean keeps these entries in its unavailable list.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class UnavailableBean implements Serializable {

    private CouponsListBean couponModel;

    /**
     * This is a separate object that stays null until it is set, so getTestResult callers should
     * check it before reading the code or message.
     */
    private TestResultBean testResult;

    private boolean superimposable;

    private boolean selected;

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
        return "UnavailableBean{" +
                "couponModel=" + couponModel +
                ", testResult=" + testResult +
                ", superimposable=" + superimposable +
                ", selected=" + selected +
                '}';
    }
}
