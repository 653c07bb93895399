/*
 * Holds a list of CouponsListBean entries, the type AvailableBean uses as its coupon model, in a
 * Serializable container.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;
import java.util.List;

public class CouponListBean implements Serializable {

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
