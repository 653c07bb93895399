/*
 * Fills each row of a list of coupons that cannot be chosen, built from UnavailableBean items with
 * the same row layout as the selectable list. convert greys every row, shows the status image, and
 * hides the use button and the select button frame. It sets the type label and the amount or
 * discount block, the title, the dates and the tips. Finally it shows the test result's message as
 * the reason. There is no click target, so these rows only display information.
 */
package com.garlanix.tg.parent.ui.coupons.adapter;

import android.content.Context;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.ui.coupons.model.MerchantSettingModel;
import com.garlanix.tg.parent.ui.coupons.model.UnavailableBean;

public class SelectUnCouponsListAdapter extends MyBaseQuickAdapter<UnavailableBean> {

    private Context context;

    /**
     * Passes null as the initial data; rows come from data supplied later through the base
     * adapter.
     */
    public SelectUnCouponsListAdapter(Context context) {
        super(R.layout.coupons_list_item_layout, null);
        this.context = context;
    }

    /**
     * Runs once for each visible row; every view it touches is set again because holders are
     * reused.
     */
    @Override
    protected void convert(final MyBaseViewHolder baseViewHolder, UnavailableBean item) {
        // Rows whose coupon or template is null get no binding at all.
        if (item.getCouponModel() != null && item.getCouponModel().getCouponTemplateModel() != null) {
            // The greyed backgrounds are applied before any type check, so every bound row looks
            // unavailable whatever its coupon type.
            baseViewHolder.setBackgroundRes(R.id.ll_pingtai,R.drawable.ic_bg_used);
            baseViewHolder.setBackgroundRes(R.id.tv_quan_type,R.drawable.bg_used_shape);
            baseViewHolder.setVisible(R.id.iv_quan_status, true);
            baseViewHolder.setVisible(R.id.tv_btn_used, false);
            // Only the label depends on the coupon type here; types other than 0 and 1 keep
            // whatever label the reused view had.
            if (item.getCouponModel().getCouponTemplateModel().getCouponType() == 0) {
                baseViewHolder.setText(R.id.tv_quan_type,"平台券");
            } else if (item.getCouponModel().getCouponTemplateModel().getCouponType() == 1) {
                baseViewHolder.setText(R.id.tv_quan_type,"商家券");
            }
            if (item.getCouponModel().getCouponTemplateModel().getDiscountModel() != null && item.getCouponModel().getCouponTemplateModel().getDiscountModel().getType() == 0) {
                baseViewHolder.setVisible(R.id.ll_money, true);
                baseViewHolder.setVisible(R.id.tv_zhekou_pingtai, false);
                baseViewHolder.setText(R.id.tv_money_pingtai, NumberUtils.formatAmount(item.getCouponModel().getCouponTemplateModel().getDiscountModel().getAmount()));
                // An amountSetting of 0 or below is treated as no spending threshold.
                if (item.getCouponModel().getCouponTemplateModel().getAmountSetting() > 0) {
                    baseViewHolder.setText(R.id.tv_money_text,
                                            "满" + NumberUtils.formatAmount(item.getCouponModel().getCouponTemplateModel().getAmountSetting()) + "元可用");
                } else {
                    baseViewHolder.setText(R.id.tv_money_text, "无金额门槛");
                }
            } else if (item.getCouponModel().getCouponTemplateModel().getDiscountModel() != null && item.getCouponModel().getCouponTemplateModel().getDiscountModel().getType() == 1) {
                baseViewHolder.setVisible(R.id.ll_money, false);
                baseViewHolder.setVisible(R.id.tv_zhekou_pingtai, true);
                // A rate of 0.2 gives (100 - 20) / 10 = 8, which is then formatted and followed by
                // 折.
                baseViewHolder.setText(R.id.tv_zhekou_pingtai, FormatUtils.formatFloat((float)((100.0 - item.getCouponModel().getCouponTemplateModel().getDiscountModel().getRate() * 100.0) / 10.0)) + "折");
                baseViewHolder.setText(R.id.tv_money_text,
                                        "最高减" + NumberUtils.formatAmount(item.getCouponModel().getCouponTemplateModel().getDiscountModel().getMaxAmount()));
            }
            baseViewHolder.setText(R.id.tv_title_quan, item.getCouponModel().getCouponTemplateModel().getTitle());
            baseViewHolder.setText(R.id.tv_time_quan, DateUtils2.formatMillis(item.getCouponModel().getStartEffectDate(), "yyyy.MM.dd") + "-" + DateUtils2.formatMillis(item.getCouponModel().getEndEffectDate(), "yyyy.MM.dd"));
            StringBuilder builder = new StringBuilder();
            MerchantSettingModel merchantSettingModel = item.getCouponModel().getCouponTemplateModel().getMerchantSettingModel();
            if (merchantSettingModel != null) {
                // Merchant and product tips are joined with a full stop after the merchant tip,
                // and a missing model or tip is skipped.
                builder.append(item.getCouponModel().getCouponTemplateModel().getMerchantSettingModel().getTip() != null ? item.getCouponModel().getCouponTemplateModel()
                                                                                                                           .getMerchantSettingModel().getTip() + "。" : "");
            }
            if (item.getCouponModel().getCouponTemplateModel().getProductSettingModel() != null) {
                builder.append(item.getCouponModel().getCouponTemplateModel().getProductSettingModel().getTip() != null ? item.getCouponModel().getCouponTemplateModel()
                                                                                                                               .getProductSettingModel().getTip() : "");
            }
            baseViewHolder.setText(R.id.tv_use_intro, builder.toString());
            // Hiding the button frame removes the select control, so these rows offer no action.
            baseViewHolder.setVisible(R.id.fl_btn_img,false);
            baseViewHolder.setVisible(R.id.ll_use_rule,true);
            // The test result message is shown on its own, with no stacking suffix, as the reason
            // the coupon cannot be used.
            baseViewHolder.setText(R.id.tv_use_rule,item.getTestResult().getMessage());
        }
    }
}
