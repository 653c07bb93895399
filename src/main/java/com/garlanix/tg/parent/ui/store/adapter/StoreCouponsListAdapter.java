/*
 * Shows a store's coupons and picks each row's look from its business status and coupon type.
 * Every row with a template gets amount, threshold, title and validity range. Status 0 shows the
 * status icon and hides the button. Status 1 shows a claim button wired as a child click. Status 2
 * shows a different status icon and hides the button. For statuses 1 and 2, coupon type 0 or 1
 * picks between two sets of backgrounds.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.content.Context;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.ui.store.model.MerchantCouponList;

public class StoreCouponsListAdapter extends MyBaseQuickAdapter<MerchantCouponList> {
    private Context mContext;

    public StoreCouponsListAdapter(Context context) {
        super(R.layout.store_coupons_list_item, null);
        mContext = context;
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, MerchantCouponList couponsListBean) {
        if (couponsListBean.getCouponTemplateModel() != null) {
            baseViewHolder.setText(R.id.tv_money_pingtai, NumberUtils.formatFloat(Float.valueOf(couponsListBean.getCouponTemplateModel().getDiscountModel().getAmount())));
            baseViewHolder.setText(R.id.tv_money_text, "满" + NumberUtils.formatFloat(Float.valueOf(couponsListBean.getCouponTemplateModel().getAmountSetting())) + "元可用");
            baseViewHolder.setText(R.id.tv_title_quan, couponsListBean.getCouponTemplateModel().getTitle());
            // Start and end dates are read with Long.valueOf as epoch milliseconds, formatted
            // "yyyy.MM.dd" and joined with "-"; the effect date model must be present alongside
            // the discount model.
            baseViewHolder.setText(R.id.tv_time_quan, DateUtils2.formatMillis(Long.valueOf(couponsListBean.getCouponTemplateModel().getEffectDateSettingModel().getStartDate()), "yyyy.MM.dd") + "-"
                    + DateUtils2.formatMillis(Long.valueOf(couponsListBean.getCouponTemplateModel().getEffectDateSettingModel().getEndDate()), "yyyy.MM.dd"));

            // Each status branch sets both the status icon and the button visibility, because a
            // recycled row may still carry the other status's state.
            if (couponsListBean.getBuzzStatus() == 0) {
                baseViewHolder.setBackgroundRes(R.id.ll_pingtai, R.drawable.ic_bg_used);
                baseViewHolder.setBackgroundRes(R.id.tv_quan_type, R.drawable.bg_used_shape);
                baseViewHolder.setVisible(R.id.iv_quan_status, true);
                baseViewHolder.setVisible(R.id.tv_btn_used, false);
                baseViewHolder.setImageResource(R.id.iv_quan_status, R.mipmap.ic_mendianxiangqing_yilingwan);
            } else if (couponsListBean.getBuzzStatus() == 1 || couponsListBean.getBuzzStatus() == 2) {
                if (couponsListBean.getCouponTemplateModel().getCouponType() == 0) {
                    baseViewHolder.setBackgroundRes(R.id.ll_pingtai, R.drawable.ic_bg_pingtai);
                    baseViewHolder.setBackgroundRes(R.id.tv_quan_type, R.drawable.bg_unused_shape);
                    baseViewHolder.setBackgroundRes(R.id.tv_btn_used, R.drawable.bg_pingtai_shape);
                } else if (couponsListBean.getCouponTemplateModel().getCouponType() == 1) {
                    baseViewHolder.setBackgroundRes(R.id.ll_pingtai, R.drawable.ic_bg_shangjia);
                    baseViewHolder.setBackgroundRes(R.id.tv_quan_type, R.drawable.bg_ent_shape);
                    baseViewHolder.setBackgroundRes(R.id.tv_btn_used, R.drawable.bg_ent_btn_shape);
                }

                // Only status 1 registers the button click, so the host receives taps only on
                // claimable coupons.
                if (couponsListBean.getBuzzStatus() == 1) {
                    baseViewHolder.setVisible(R.id.iv_quan_status, false);
                    baseViewHolder.setVisible(R.id.tv_btn_used, true);
                    baseViewHolder.setText(R.id.tv_btn_used, "立即领取");
                    baseViewHolder.addOnClickListener(R.id.tv_btn_used);
                } else if (couponsListBean.getBuzzStatus() == 2) {
                    // Status 2 keeps the type-based backgrounds chosen above but swaps the button
                    // for its own status icon.
                    baseViewHolder.setVisible(R.id.iv_quan_status, true);
                    baseViewHolder.setImageResource(R.id.iv_quan_status, R.mipmap.ic_mendianxinxi_yilingqu);
                    baseViewHolder.setVisible(R.id.tv_btn_used, false);
                }
            }
        }

    }
}
