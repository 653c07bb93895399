/*
 * Binds electronic coupon cards into list rows: name, description, balance over amount, a validity
 * date range, a type label and a logo loaded with Glide. The card's numeric status then chooses
 * between an active look with a use button, registered through addOnClickListener, and a greyed
 * look with a used or expired stamp.
 */
package com.garlanix.tg.parent.ui.coupons.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.ui.coupons.model.CouponCard;

/**
 * Description :电子优惠券列表
 */

public class ElCouponsListAdapter extends MyBaseQuickAdapter<CouponCard> {

    private Context context;
    private int status;

    public ElCouponsListAdapter(Context context, int status) {
        super(R.layout.el_coupons_list_item_layout, null);
        this.context = context;
        this.status = status;
    }

    /**
     * Maps the card type string to a display label, and any unrecognized string gets 外部券.
     * getCardType must not return null, because equals is called on it.
     */
    @NonNull
    public String getCourseCouponCardType(CouponCard couponCard) {
        if (couponCard.getCardType().equals("COURSE_COUPON_CARD_TYPE")) {
            return "普通课程券";
        } else if (couponCard.getCardType().equals("ONLINE_COURSE_COUPON_CARD_TYPE")) {
            return "在线课程券";
        } else if (couponCard.getCardType().equals("SHOP_COUPON_CARD_TYPE")) {
            return "门店券";
        } else {
            return "外部券";
        }
    }


    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, CouponCard couponCard) {
        // Balance and amount show as balance/amount, for example 3/5. Both dates go through
        // Long.valueOf and are formatted as yyyy.MM.dd.
        baseViewHolder.setText(R.id.tv_coupons_title, couponCard.getCardName())
                .setText(R.id.tv_coupons_intro, couponCard.getDescription())
                .setText(R.id.tv_coupons_count_balance, couponCard.getBalance() + "/" + couponCard.getAmount())
                .setText(R.id.tv_coupons_time, DateUtils2.formatMillis(Long.valueOf(couponCard.getStartValidDate()), "yyyy.MM.dd") + "-" +
                        DateUtils2.formatMillis(Long.valueOf(couponCard.getEndValidDate()), "yyyy.MM.dd"))
                .setText(R.id.tv_coupons_type, getCourseCouponCardType(couponCard));

        // Uses the context given to the constructor; the default logo shows while loading and when
        // the load fails.
        Glide.with(context)
                .load(couponCard.getLogo())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((ImageView) baseViewHolder.getView(R.id.iv_course_image));

        // Statuses 1 and 2 are active. Statuses 3, 4 and 5 are greyed, with 5 stamped used and 3
        // or 4 stamped expired. Any other status sets none of these views.
        if (couponCard.getStatus() == 2 || couponCard.getStatus() == 1) {
            baseViewHolder.setVisible(R.id.iv_coupons_status, false)
                    .setTextColor(R.id.tv_coupons_title, Color.parseColor("#333333"))
                    .setVisible(R.id.tv_btn_used, true)
                    .addOnClickListener(R.id.tv_btn_used);
        } else if (couponCard.getStatus() == 5 || couponCard.getStatus() == 4 || couponCard.getStatus() == 3) {
            baseViewHolder.setVisible(R.id.iv_coupons_status, true)
                    .setTextColor(R.id.tv_coupons_title, Color.parseColor("#999999"))
                    .setVisible(R.id.tv_btn_used, false);

            if (couponCard.getStatus() == 5) {
                //已使用
                baseViewHolder.setBackgroundRes(R.id.iv_coupons_status, R.mipmap.icon_el_coupons_used);
            } else {
                //已过期
                baseViewHolder.setBackgroundRes(R.id.iv_coupons_status, R.mipmap.icon_el_coupons_over);
            }
        }
    }
}
