/*
 * Binds an order's user info field list, one name-value pair per row, with the name shown as
 * "name:" beside its value.
 */
package com.garlanix.tg.parent.ui.order.adapter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.order.model.OrderDetailBean;

/**
 * 订单页面显示相关的信息
 */
public class OrderDetailsInfoAdapter extends MyBaseQuickAdapter<OrderDetailBean.UserInfoListBean.FieldListBean> {
    public OrderDetailsInfoAdapter(int itemOrderInfo) {
        // The row layout comes from the caller, and the data starts as null until the owner sets a
        // list.
        super(itemOrderInfo, null);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, OrderDetailBean.UserInfoListBean.FieldListBean item) {
        // The colon is appended here, so a null name shows as "null:".
        helper.setText(R.id.tv_order_name, item.getName() + ":")
                .setText(R.id.tv_order_content, item.getValue());
    }
}
