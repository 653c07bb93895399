/*
 * Binds delivery status rows for a logistics timeline. Each row shows a status text and a
 * month-day and hour-minute split from the item's time string. The row at position 0 is black and
 * all others gray. Position 0 only hides its short connector line, while later rows also set
 * marker icons and connector lines by position, with the last row treated differently.
 */
package com.garlanix.tg.parent.ui.order.adapter;

import android.content.Context;
import android.view.View;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.order.model.LogisticsInfoBean;

/**
 * description: 物流信息adapter
 */
public class LogisticsInfoAdapter extends MyBaseQuickAdapter<LogisticsInfoBean.VpDeliveryStatusListBean> {
    private Context context;
    /**
     * Kept as fields, not locals, so a row whose time is empty shows the day and time of the row
     * bound just before it.
     */
    private String mDay;
    private String mTime;

    public LogisticsInfoAdapter(Context context, int sampleLlItem) {
        super(sampleLlItem, null);
        this.context = context;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, LogisticsInfoBean.VpDeliveryStatusListBean item) {
        // Only layout position 0 gets black text; every other position gets gray.
        int lay = helper.getLayoutPosition();
        int color = 0;
        if (lay == 0) {
            color = context.getResources().getColor(R.color.black);
        } else {
            color = context.getResources().getColor(R.color.gray);
        }
        if (!StringUtils.isEmpty(item.getTime())) {
            // Expects at least 16 characters shaped like "yyyy-MM-dd HH:mm…": characters 5–6 and
            // 8–9 give "MM-dd", and 11–15 give "HH:mm". A shorter string throws
            // StringIndexOutOfBoundsException.
            mDay = item.getTime().substring(5, 7)
                    + "-"
                    + item.getTime().substring(8, 10);
            mTime = item.getTime().substring(11, 16);
        }
        // The first row only hides the short connector above it and fills its three texts.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.v_short_line).setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.tv_info, color)
                    .setText(R.id.tv_info, item.getStatus())
                    .setText(R.id.tv_date_day, mDay)
                    .setText(R.id.tv_date_time, mTime);
        } else {
            // For later rows, the short line depends on adapter position, while the long and
            // bottom lines depend on whether the row is the last item in getData().
            helper.setGone(R.id.iv_new, helper.getLayoutPosition() == 0 && getData().size() > 1)
                    .setGone(R.id.iv_old, helper.getLayoutPosition() != 0)
                    .setVisible(R.id.v_short_line, helper.getAdapterPosition() != 0)
                    .setGone(R.id.v_long_line, helper.getLayoutPosition() != (getData().size() - 1))
                    .setGone(R.id.v_bottom_line, helper.getLayoutPosition() != (getData().size() - 1))
                    .setTextColor(R.id.tv_info, color)
                    .setText(R.id.tv_info, item.getStatus())
                    .setText(R.id.tv_date_day, mDay)
                    .setText(R.id.tv_date_time, mTime);
        }
    }
}
