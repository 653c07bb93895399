/*
 * Holds a list of CouponCard entries in a Serializable container; the list is stored and returned
 * as given and is null until set.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;
import java.util.List;

public class CouponCardListBean implements Serializable {

    private List<CouponCard> list;

    public List<CouponCard> getList() {
        return list;
    }

    public void setList(List<CouponCard> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CouponCardListBean{" +
                "list=" + list +
                '}';
    }
}
