/*
 * Reuses the parent adapter's rows unchanged and only adds a list status, fixed at construction
 * and read back through getStatus.
 */
package com.garlanix.tg.parent.ui.coupons.adapter;

import android.content.Context;

/**
 * 门店优惠券列表：与店铺券同样的行样式，按每张券的状态显示“去使用”或状态章；status 为列表的状态（1 可用）
 */
public class CouponsListAdapter extends ShopCouponsListAdapter {

    private final int status;

    public CouponsListAdapter(Context context, int status) {
        super(context);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
