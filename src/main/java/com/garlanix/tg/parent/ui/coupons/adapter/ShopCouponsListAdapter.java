/*
 * Fills each row of a shop's coupon list from CouponsListBean items, using the
 * coupons_list_item_layout_2 row. convert styles the row from the coupon status: status 1 shows
 * the use button, while statuses 0, 2 and 3 grey the row and show a status image. The type label
 * then comes from the discount type rather than the coupon type. The title, dates and the template
 * description follow. Taps on the use button are passed on as child clicks for the hosting screen
 * to handle.
 */
package com.garlanix.tg.parent.ui.coupons.adapter;

import android.content.Context;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.common.utils.FormatUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.ui.coupons.model.CouponsListBean;

public class ShopCouponsListAdapter extends MyBaseQuickAdapter<CouponsListBean> {

    /**
     * Used to load the status images shown for statuses 0, 2 and 3.
     */
    private Context context;

    public ShopCouponsListAdapter(Context context) {
        // Uses the second coupon row layout and starts with null data until rows are supplied
        // through the base adapter.
        super(R.layout.coupons_list_item_layout_2, null);
        this.context = context;
    }

    @Override
    protected void convert(final MyBaseViewHolder baseViewHolder, CouponsListBean item) {
        // Rows without a template bind nothing, since every field below is read from it.
        if (item.getCouponTemplateModel() != null) {
            // Status 1 is the only case with the use button visible; any status outside 0 to 3
            // changes neither the background nor the buttons.
            if (item.getStatus() == 1) {
                baseViewHolder.setVisible(R.id.iv_quan_status, false);
                baseViewHolder.setVisible(R.id.tv_btn_used, true);
                baseViewHolder.setBackgroundRes(R.id.ll_pingtai,R.mipmap.bg_youhuiquan_manjian);
                baseViewHolder.setBackgroundRes(R.id.tv_quan_type,R.drawable.bg_unused_shape_2);
                baseViewHolder.setBackgroundRes(R.id.tv_btn_used,R.drawable.bg_pingtai_shape_2);

            } else if (item.getStatus() == 0 || item.getStatus() == 2 || item.getStatus() == 3) {
                // All three inactive statuses share the greyed background and differ only in the
                // status image chosen below.
                baseViewHolder.setBackgroundRes(R.id.ll_pingtai,R.drawable.ic_bg_used);
                baseViewHolder.setBackgroundRes(R.id.tv_quan_type,R.drawable.bg_unused_shape_2);
                baseViewHolder.setVisible(R.id.iv_quan_status, true);
                baseViewHolder.setVisible(R.id.tv_btn_used, false);
                // Status 0 shows icon_el_coupons_over, while statuses 2 and 3 both show
                // icon_el_coupons_used.
                if (item.getStatus() == 0) {
                    baseViewHolder.setImageDrawable(R.id.iv_quan_status, context.getResources().getDrawable(R.mipmap.icon_el_coupons_over));
                } else if (item.getStatus() == 2 || item.getStatus() == 3) {
                    baseViewHolder.setImageDrawable(R.id.iv_quan_status, context.getResources().getDrawable(R.mipmap.icon_el_coupons_used));
                }
            }
            // Discount type 0 labels the row as a full-reduction coupon and shows the amount with
            // its threshold, where an amountSetting of 0 or below means no threshold.
            if (item.getCouponTemplateModel().getDiscountModel() != null && item.getCouponTemplateModel().getDiscountModel().getType() == 0) {
                baseViewHolder.setText(R.id.tv_quan_type, "满减券");
                baseViewHolder.setVisible(R.id.ll_money, true);
                baseViewHolder.setVisible(R.id.tv_zhekou_pingtai, false);
                baseViewHolder.setText(R.id.tv_money_pingtai, NumberUtils.formatAmount(item.getCouponTemplateModel().getDiscountModel().getAmount()));
                if (item.getCouponTemplateModel().getAmountSetting() > 0) {
                    baseViewHolder.setText(R.id.tv_money_text,
                                                                              "满" + NumberUtils.formatAmount(item.getCouponTemplateModel().getAmountSetting()) + "元可用");
                } else {
                    baseViewHolder.setText(R.id.tv_money_text, "无金额门槛");
                }
            } else if (item.getCouponTemplateModel().getDiscountModel() != null && item.getCouponTemplateModel().getDiscountModel().getType() == 1) {
                // Discount type 1 labels the row as a discount coupon and switches from the amount
                // block to the rate text.
                baseViewHolder.setText(R.id.tv_quan_type, "折扣券");
                baseViewHolder.setVisible(R.id.ll_money, false);
                baseViewHolder.setVisible(R.id.tv_zhekou_pingtai, true);
                if (item.getCouponTemplateModel().getDiscountModel() != null) {
                    // For a rate of 0.3 the text is built from (100 - 30) / 10 = 7, then formatted
                    // and followed by 折.
                    baseViewHolder.setText(R.id.tv_zhekou_pingtai, FormatUtils.formatFloat((float)((100.0 - item.getCouponTemplateModel().getDiscountModel().getRate() * 100.0) / 10.0)) + "折");
                    baseViewHolder.setText(R.id.tv_money_text,
                                                                              "最高减" + NumberUtils.formatAmount(item.getCouponTemplateModel().getDiscountModel().getMaxAmount()));
                }

            }
            baseViewHolder.setText(R.id.tv_title_quan, item.getCouponTemplateModel().getTitle());
            baseViewHolder.setText(R.id.tv_time_quan, DateUtils2.formatMillis(item.getStartEffectDate(), "yyyy.MM.dd") + "-" + DateUtils2.formatMillis(item.getEndEffectDate(), "yyyy.MM.dd"));
            // Unlike the selection lists, the usage line here is the template's own description
            // rather than joined merchant and product tips.
            baseViewHolder.setText(R.id.tv_use_intro,item.getCouponTemplateModel().getDes());
            // The use button is registered as a child-click target on every row, including rows
            // where it is hidden.
            baseViewHolder.addOnClickListener(R.id.tv_btn_used);
        }
    }
}
