/*
 * Fills each row of a selectable coupon list from an AvailableBean, using the
 * coupons_list_item_layout row. convert reads the coupon model and its template. It first picks
 * the label, the select icon and the background from the coupon type, the selected flag and the
 * stacking flag. It then fills the amount or discount block, the title, the validity dates and the
 * usage tips. The select icon is registered as a child-click target so the hosting screen handles
 * taps. The adapter never changes the selected flag itself, so the host must update the item and
 * refresh the row for the icon to change.
 */
package com.garlanix.tg.parent.ui.coupons.adapter;

import android.content.Context;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.ui.coupons.model.AvailableBean;
import com.garlanix.tg.parent.ui.coupons.model.MerchantSettingModel;

public class SelectAbCouponsListAdapter extends MyBaseQuickAdapter<AvailableBean> {

    /**
     * Used only to resolve drawables through getResources when choosing the select icon.
     */
    private Context context;

    public SelectAbCouponsListAdapter(Context context) {
        // Passes null as the initial data, so rows only appear once data is supplied through the
        // base adapter.
        super(R.layout.coupons_list_item_layout, null);
        this.context = context;
    }

    /**
     * Called by the base adapter for each visible row; every branch writes directly to the
     * recycled holder.
     */
    @Override
    protected void convert(final MyBaseViewHolder baseViewHolder, AvailableBean item) {
        // Nothing is bound when the coupon or its template is null, because every field below is
        // read through them.
        if (item.getCouponModel() != null && item.getCouponModel().getCouponTemplateModel() != null) {
            // Type 0 gets the platform label and platform icons and type 1 gets the merchant ones;
            // any other type leaves the label, icon and background as they were.
            if (item.getCouponModel().getCouponTemplateModel().getCouponType() == 0) {
                baseViewHolder.setText(R.id.tv_quan_type,"平台券");
                if (item.isSelected()){
                    baseViewHolder.setImageDrawable(R.id.iv_btn_select,context.getResources().getDrawable(R.mipmap.ic_yixuan));
                }else {
                    baseViewHolder.setImageDrawable(R.id.iv_btn_select,context.getResources().getDrawable(R.mipmap.ic_weixuan_pingtai));
                }
                // A stackable coupon keeps its coloured background and hides the rule line;
                // otherwise the row is greyed and explains why it cannot be combined.
                if (item.isSuperimposable()){
                    baseViewHolder.setBackgroundRes(R.id.ll_pingtai,R.drawable.ic_bg_pingtai);
                    baseViewHolder.setBackgroundRes(R.id.tv_quan_type,R.drawable.bg_unused_shape);
                    baseViewHolder.setVisible(R.id.ll_use_rule,false);
                }else {
                    baseViewHolder.setBackgroundRes(R.id.ll_pingtai,R.drawable.ic_bg_used);
                    baseViewHolder.setBackgroundRes(R.id.tv_quan_type,R.drawable.bg_used_shape);
                    // This deliberately overwrites the selected or unselected icon set just above,
                    // so a non-stackable coupon always shows the grey status icon whatever its
                    // selected flag is.
                    baseViewHolder.setImageDrawable(R.id.iv_btn_select,context.getResources().getDrawable(R.mipmap.ic_weixuan_status));
                    baseViewHolder.setVisible(R.id.ll_use_rule,true);
                    // The test result's message is followed by the fixed suffix saying the coupon
                    // cannot be stacked with the already checked coupons.
                    baseViewHolder.setText(R.id.tv_use_rule,item.getTestResult().getMessage()+"不可与已勾选券叠加使用");
                }
            } else if (item.getCouponModel().getCouponTemplateModel().getCouponType() == 1) {
                baseViewHolder.setText(R.id.tv_quan_type,"商家券");
                if (item.isSelected()){
                    baseViewHolder.setImageDrawable(R.id.iv_btn_select,context.getResources().getDrawable(R.mipmap.ic_yixuan_shangjia));
                }else {
                    baseViewHolder.setImageDrawable(R.id.iv_btn_select,context.getResources().getDrawable(R.mipmap.ic_weixuan_shangjia));
                }
                if (item.isSuperimposable()){
                    baseViewHolder.setBackgroundRes(R.id.ll_pingtai,R.drawable.ic_bg_shangjia);
                    baseViewHolder.setBackgroundRes(R.id.tv_quan_type,R.drawable.bg_ent_shape);
                    baseViewHolder.setVisible(R.id.ll_use_rule,false);
                }else {
                    baseViewHolder.setBackgroundRes(R.id.ll_pingtai,R.drawable.ic_bg_used);
                    baseViewHolder.setBackgroundRes(R.id.tv_quan_type,R.drawable.bg_used_shape);
                    // Same override as in the platform branch: the merchant select icon chosen
                    // above is replaced by the grey status icon.
                    baseViewHolder.setImageDrawable(R.id.iv_btn_select,context.getResources().getDrawable(R.mipmap.ic_weixuan_status));
                    baseViewHolder.setVisible(R.id.ll_use_rule,true);
                    baseViewHolder.setText(R.id.tv_use_rule,item.getTestResult().getMessage()+"不可与已勾选券叠加使用");
                }
            }
            // Discount type 0 shows a fixed amount with its spending threshold; type 1 shows a
            // rate instead, and a null or other type leaves both blocks untouched.
            if (item.getCouponModel().getCouponTemplateModel().getDiscountModel() != null && item.getCouponModel().getCouponTemplateModel().getDiscountModel().getType() == 0) {
                baseViewHolder.setVisible(R.id.ll_money, true);
                baseViewHolder.setVisible(R.id.tv_zhekou_pingtai, false);
                baseViewHolder.setText(R.id.tv_money_pingtai, NumberUtils.formatAmount(item.getCouponModel().getCouponTemplateModel().getDiscountModel().getAmount()));
                // An amountSetting of 0 or below counts as having no threshold and shows the
                // no-threshold text.
                if (item.getCouponModel().getCouponTemplateModel().getAmountSetting() > 0) {
                    baseViewHolder.setText(R.id.tv_money_text,
                                            "满" + NumberUtils.formatAmount(item.getCouponModel().getCouponTemplateModel().getAmountSetting()) + "元可用");
                } else {
                    baseViewHolder.setText(R.id.tv_money_text, "无金额门槛");
                }
            } else if (item.getCouponModel().getCouponTemplateModel().getDiscountModel() != null && item.getCouponModel().getCouponTemplateModel().getDiscountModel().getType() == 1) {
                baseViewHolder.setVisible(R.id.ll_money, false);
                baseViewHolder.setVisible(R.id.tv_zhekou_pingtai, true);
                // The rate is turned into a tenths figure: for a rate of 0.15, (100 - 15) / 10
                // gives 8.5, which FormatUtils.formatFloat renders before the 折 suffix.
                baseViewHolder.setText(R.id.tv_zhekou_pingtai, FormatUtils.formatFloat((float)((100.0 - item.getCouponModel().getCouponTemplateModel().getDiscountModel().getRate() * 100.0) / 10.0)) + "折");
                baseViewHolder.setText(R.id.tv_money_text,
                                        "最高减" + NumberUtils.formatAmount(item.getCouponModel().getCouponTemplateModel().getDiscountModel().getMaxAmount()));
            }
            baseViewHolder.setText(R.id.tv_title_quan, item.getCouponModel().getCouponTemplateModel().getTitle());
            // Start and end effect times are millisecond values, each formatted as yyyy.MM.dd and
            // joined with a dash.
            baseViewHolder.setText(R.id.tv_time_quan, DateUtils2.formatMillis(item.getCouponModel().getStartEffectDate(), "yyyy.MM.dd") + "-" + DateUtils2.formatMillis(item.getCouponModel().getEndEffectDate(), "yyyy.MM.dd"));
            StringBuilder builder = new StringBuilder();
            MerchantSettingModel merchantSettingModel = item.getCouponModel().getCouponTemplateModel().getMerchantSettingModel();
            if (merchantSettingModel != null) {
                // The merchant tip is followed by a full stop and then the product tip, so tips A
                // and B give "A。B"; a null model or null tip adds nothing.
                builder.append(item.getCouponModel().getCouponTemplateModel().getMerchantSettingModel().getTip() != null ? item.getCouponModel().getCouponTemplateModel()
                                                                                                                           .getMerchantSettingModel().getTip() + "。" : "");
            }
            if (item.getCouponModel().getCouponTemplateModel().getProductSettingModel() != null) {
                builder.append(item.getCouponModel().getCouponTemplateModel().getProductSettingModel().getTip() != null ? item.getCouponModel().getCouponTemplateModel()
                                                                                                                               .getProductSettingModel().getTip() : "");
            }
            baseViewHolder.setText(R.id.tv_use_intro, builder.toString());
            builder.setLength(0);
            // The status image and use button are hidden on every bind, because this list only
            // offers selection and the row views are reused.
            baseViewHolder.setVisible(R.id.iv_quan_status, false);
            baseViewHolder.setVisible(R.id.tv_btn_used, false);
            baseViewHolder.setVisible(R.id.iv_btn_select, true);
            // Taps on the select icon go to the adapter's child-click handler rather than the
            // whole row.
            baseViewHolder.addOnClickListener(R.id.iv_btn_select);
        }
    }
}
