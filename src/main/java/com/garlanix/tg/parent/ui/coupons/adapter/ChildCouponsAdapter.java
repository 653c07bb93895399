/*
 * Fills each coupon row from the coupon's template: amount and threshold formatted by NumberUtils,
 * title, validity range, and the type label given to the constructor. buzzStatus picks which of
 * three controls is visible, and taps on the two buttons are forwarded to listeners that can be
 * set at any time.
 */
package com.garlanix.tg.parent.ui.coupons.adapter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.ui.store.model.MerchantCouponList;

/**
 * The expanded coupon list of one group in the coupon centre: amount, threshold, title, validity
 * and a claim (buzzStatus 1) or use (buzzStatus 2) button per coupon; buzzStatus 0 is used up.
 */
public class ChildCouponsAdapter extends MyBaseQuickAdapter<MerchantCouponList> {

    private final String type;
    /**
     * Both listeners may stay null; taps are then ignored.
     */
    private DrawCouponsListAdapter.onDrawClickListener onDrawClickListener;
    private DrawCouponsListAdapter.onUsedClickListener onUsedClickListener;

    public ChildCouponsAdapter(String type) {
        super(R.layout.item_child_coupons, null);
        this.type = type;
    }

    public void setOnDrawClickListener(DrawCouponsListAdapter.onDrawClickListener onDrawClickListener) {
        this.onDrawClickListener = onDrawClickListener;
    }

    public void setOnUsedClickListener(DrawCouponsListAdapter.onUsedClickListener onUsedClickListener) {
        this.onUsedClickListener = onUsedClickListener;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, MerchantCouponList item) {
        // The amount, threshold and dates arrive as strings and are parsed here, so a non-numeric
        // value throws NumberFormatException while binding.
        helper.setText(R.id.tv_money_pingtai, NumberUtils.formatNumber(Float.valueOf(item.getCouponTemplateModel().getDiscountModel().getAmount())));
        helper.setText(R.id.tv_money_text, "满" + NumberUtils.formatNumber(Float.valueOf(item.getCouponTemplateModel().getAmountSetting())) + "元可用");
        helper.setText(R.id.tv_title_quan, item.getCouponTemplateModel().getTitle());
        // Start and end are parsed as millisecond times and joined as two yyyy.MM.dd dates with a
        // hyphen between them.
        helper.setText(R.id.tv_time_quan, DateUtils2.formatMillis(Long.valueOf(item.getCouponTemplateModel().getEffectDateSettingModel().getStartDate()), "yyyy.MM.dd") + "-" +
                DateUtils2.formatMillis(Long.valueOf(item.getCouponTemplateModel().getEffectDateSettingModel().getEndDate()), "yyyy.MM.dd"));
        helper.setText(R.id.tv_quan_type, type);
        // Each visibility is set on every bind, so a recycled row never keeps the previous
        // coupon's control. A status outside 0 to 2 hides all three.
        helper.setVisible(R.id.tv_btn_used, item.getBuzzStatus() == 1);
        helper.setVisible(R.id.tv_btn__to_used, item.getBuzzStatus() == 2);
        helper.setVisible(R.id.tv_coupons_pb, item.getBuzzStatus() == 0);
        // The lambdas read the listener fields at tap time, so a listener set after binding still
        // takes effect. item is captured on each bind, so a tap reports the row's current coupon.
        helper.setOnClickListener(R.id.tv_btn_used, v -> {
            if (onDrawClickListener != null) {
                onDrawClickListener.onDrawClick(item);
            }
        });
        helper.setOnClickListener(R.id.tv_btn__to_used, v -> {
            if (onUsedClickListener != null) {
                onUsedClickListener.onUsedClick(item);
            }
        });
    }
}
