/*
 * Supplies tag views to a FlowLayout from a list of coupon label strings; each position inflates
 * item_coupon_detail_goods and puts its label in tv_coupon.
 */
package com.garlanix.tg.parent.ui.coupons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.StringUtils;

import java.util.List;

public class GoodsDetailCouponItemAdapter extends TagAdapter<String> {

    private Context context;
    private LayoutInflater mLayoutInflater;

    public GoodsDetailCouponItemAdapter(Context context, List<String> datas) {
        super(datas);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String labelsBean) {
        // Inflated with the parent's layout params but not attached, so FlowLayout adds the view
        // itself.
        View view = mLayoutInflater.inflate(R.layout.item_coupon_detail_goods,
                parent, false);
        TextView couponText = (TextView) view.findViewById(R.id.tv_coupon);
        // An empty label leaves the layout's default text in place.
        if (!StringUtils.isEmpty(labelsBean)) {
            couponText.setText(labelsBean);
        }
        return view;
    }
}
