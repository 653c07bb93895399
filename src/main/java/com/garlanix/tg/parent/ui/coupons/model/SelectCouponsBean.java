/*
 * Splits coupons into two lists, those available and those unavailable. Each unavailable entry
 * wraps a coupon together with the test result that judged it. Both lists stay null until they are
 * set or deserialized.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;
import java.util.List;

public class SelectCouponsBean implements Serializable {

    /**
     * Entries here carry a TestResultBean holding the code and message for the coupon's check.
     */
    private List<UnavailableBean> unavailable;

    private List<AvailableBean> available;

    public List<UnavailableBean> getUnavailable() {
        return unavailable;
    }

    public List<AvailableBean> getAvailable() {
        return available;
    }

    public void setAvailable(List<AvailableBean> available) {
        this.available = available;
    }

    public void setUnavailable(List<UnavailableBean> unavailable) {
        this.unavailable = unavailable;
    }

    @Override
    public String toString() {
        return "SelectCouponsBean{" +
                "unavailable=" + unavailable +
                ", available=" + available +
                '}';
    }
}
