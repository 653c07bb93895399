/*
 * Fills each home coupon row from its coupon template, showing the discount amount and the
 * spending threshold (both formatted through NumberUtils), the title, and registering the use
 * button as a child click.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.ui.store.model.HomeCouponsBean;

public class HomeCouponsListAdapter extends MyBaseQuickAdapter<HomeCouponsBean> {
    public HomeCouponsListAdapter() {
        super(R.layout.home_coupons_list_item, null);
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, HomeCouponsBean couponsListBean) {
        // Rows without a template get no text set here and no click registration on the button.
        if (couponsListBean.getCouponTemplateModel() != null) {
            // Only the template is null-checked, so it must carry a discount model; the amount
            // passes through Float.valueOf before formatting.
            baseViewHolder.setText(R.id.tv_money_pingtai, NumberUtils.formatFloat(Float.valueOf(couponsListBean.getCouponTemplateModel().getDiscountModel().getAmount())));
            baseViewHolder.setText(R.id.tv_money_text, "满" + NumberUtils.formatFloat(Float.valueOf(couponsListBean.getCouponTemplateModel().getAmountSetting())) + "元可用");
            baseViewHolder.setText(R.id.tv_title_quan, couponsListBean.getCouponTemplateModel().getTitle());
            baseViewHolder.addOnClickListener(R.id.tv_btn_used);
        }

    }
}
