/*
 * Wraps one list of coupon entries; the setter stores the given list reference and the getter
 * returns that same reference, which may be null, and toString prints each entry through its own
 * toString.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;
import java.util.List;

public class CouponsBean implements Serializable{
    private List<CouponsListBean> list;

    public List<CouponsListBean> getList() {
        return list;
    }

    public void setList(List<CouponsListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CouponsListBean{" +
                "list=" + list +
                '}';
    }
}
