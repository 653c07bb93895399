/*
 * Pairs an integer item type with two optional payloads, a merchant entry and a platform coupon
 * item, so a single object can stand for either kind of entry.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class DrawCouponsItemBean implements Serializable{
    /**
     * Nothing ties itemType to which of the two payload fields is set, so both, one or neither may
     * be non-null, and readers must check for null before use.
     */
    private int itemType;
    private EntCouponsItem entCouponsItem;
    private PlatformCouponsItem platformCoupon;

    public EntCouponsItem getEntCouponsItem() {
        return entCouponsItem;
    }

    public int getItemType() {
        return itemType;
    }

    public PlatformCouponsItem getPlatformCoupon() {
        return platformCoupon;
    }

    public void setEntCouponsItem(EntCouponsItem entCouponsItem) {
        this.entCouponsItem = entCouponsItem;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPlatformCoupon(PlatformCouponsItem platformCoupon) {
        this.platformCoupon = platformCoupon;
    }

    @Override
    public String toString() {
        return "DrawCouponsItemBean{" +
                "itemType=" + itemType +
                ", entCouponsItem=" + entCouponsItem +
                ", platformCoupon=" + platformCoupon +
                '}';
    }
}
