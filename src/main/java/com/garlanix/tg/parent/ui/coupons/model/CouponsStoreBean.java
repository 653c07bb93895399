/*
 * Wraps a single pager object with get and set access; toString prints it through the pager's own
 * toString, or prints null when it is unset.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class CouponsStoreBean implements Serializable{
    private PagerBean pager;

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    @Override
    public String toString() {
        return "CouponsStoreBean{" +
                "pager=" + pager +
                '}';
    }
}
