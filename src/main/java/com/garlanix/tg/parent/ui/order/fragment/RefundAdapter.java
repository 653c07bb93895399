/*
 * Fills each item_order_refund row from an OrderListRefundBean. The title and status text are set
 * directly, the refund amount gets a fixed label and a ¥ prefix, and the creation time is
 * formatted to the minute.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.order.model.OrderListRefundBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefundAdapter extends MyBaseQuickAdapter<OrderListRefundBean> {
    public RefundAdapter() {
        super(R.layout.item_order_refund, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, OrderListRefundBean item) {
        helper.setText(R.id.tv_title, item.getOrderProductTitle());
        // getTotalPrice is concatenated as it is, so its own string form decides how many decimals
        // appear.
        helper.setText(R.id.tv_total_price, "申请退款：¥" + item.getTotalPrice());
        helper.setText(R.id.tv_time, getYearMonthDayMinuteSecond(item.getDateCreated()));
        helper.setText(R.id.tv_status, item.getStatusDesc());
    }

    /**
     * time is read as epoch milliseconds in the device's default time zone, and seconds are
     * dropped. For example, 0 gives 1970-01-01 00:00 under UTC. A new formatter is built on each
     * call, so no SimpleDateFormat instance is shared.
     */
    public static String getYearMonthDayMinuteSecond(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(time));
    }
}
