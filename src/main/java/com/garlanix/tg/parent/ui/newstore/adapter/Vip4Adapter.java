/*
 * Renders course cards of item type 0 with a cover, a title, a subtitle and one of three price
 * layouts chosen per item. A time-limited offer that is still running shows a countdown and the
 * offer price. Otherwise an empty or non-positive price shows the free layout, and a positive
 * price shows the non-member price plus either a member-free label or the member price. Price
 * strings get their integer part enlarged and bolded through spans, so it stands out from the
 * currency sign and the decimals.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.ui.home.widget.LimitedCountDownNewView;
import com.garlanix.tg.parent.ui.newstore.bean.CommonVip4Bean;

public class Vip4Adapter extends BaseMultipleAdapter<CommonVip4Bean.CourseItemPaginationBean.ListBean> {

    public Vip4Adapter(int is_vip) {
        super(null);
        // Only type 0 is registered, and convert draws nothing for items of any other type.
        addItemType(0, R.layout.item_vip4);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, CommonVip4Bean.CourseItemPaginationBean.ListBean bean) {
        if (bean.getItemType() == 0) {

            // Glide crops the cover to fill the view, then rounds its corners with radius 8; the
            // default logo is shown both while loading and on failure.
            Glide.with(mContext).load(bean.getCoverUrl())
                    .placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .transform(new CenterCrop(), new GlideRoundTransform(mContext, 8))
                    .into((ImageView) helper.getView(R.id.iv_image));

            helper.setText(R.id.tv_name, bean.getTitle());
            helper.setText(R.id.tv_des, bean.getSubtitle());
            helper.setGone(R.id.tv_distance, false);


            // The offer counts only if the end time is non-empty and, parsed as epoch
            // milliseconds, is later than now; a non-numeric value makes parseLong throw. Every
            // path below sets ll_time, tv_limited_time, tv_no_vip_price, ll_vip_price and ll_free,
            // so a reused row keeps nothing from its previous item.
            if (!TextUtils.isEmpty(bean.getTimeLimitedEndTime()) && Long.parseLong(bean.getTimeLimitedEndTime()) > System.currentTimeMillis()) {
                helper.setGone(R.id.ll_time, true);
                helper.setGone(R.id.tv_limited_time, true);
                helper.setGone(R.id.tv_no_vip_price, false);
                helper.setGone(R.id.ll_vip_price, true);
                helper.setGone(R.id.ll_free, false);

                LimitedCountDownNewView mTvTime = helper.getView(R.id.tv_time);
                mTvTime.setSize(9);
                // The countdown view receives the same parsed end time that passed the check
                // above.
                mTvTime.setCountLong(Long.parseLong(bean.getTimeLimitedEndTime())).startCountDown();

                TextView mTvVipPriceInvisible = helper.getView(R.id.tv_vip_price_invisible);
                mTvVipPriceInvisible.setVisibility(View.GONE);
                TextView mTvVipPrice = helper.getView(R.id.tv_vip_price);
                String string = "抢购价: ¥" + bean.getTimeLimitedPrice();
                SpannableString spannableString = new SpannableString(string);
                int i = string.indexOf("¥");
                int res = string.indexOf(".");
                // Example with price 9.90: in "抢购价: ¥9.90" the ¥ is at index 5 and the dot at 7,
                // so index 6 ("9") is 20sp bold, the ¥ and the dot are 9sp, and "90" keeps the
                // default size. Without a dot, everything after the ¥ is enlarged.
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 20)), i + 1, res == -1 ? string.length() : res, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), i + 1, res == -1 ? string.length() : res, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 9)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (res != -1) {
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 9)), res, res + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTvVipPrice.setText(spannableString);
            } else {
                helper.setGone(R.id.ll_time, false);
                helper.setGone(R.id.tv_limited_time, false);
                // An empty price, or one that parses to zero or less, counts as free; a
                // non-numeric price makes parseDouble throw.
                if (TextUtils.isEmpty(bean.getPrice()) || Double.parseDouble(bean.getPrice()) <= 0) {
                    // INVISIBLE, unlike GONE, keeps the space of the non-member price in the
                    // layout.
                    helper.getView(R.id.tv_no_vip_price).setVisibility(View.INVISIBLE);
                    helper.setGone(R.id.ll_vip_price, false);
                    helper.setGone(R.id.ll_free, true);
                    TextView mTvFreeInvisible = helper.getView(R.id.tv_free_invisible);
                    // The view gets a single character at 20sp, so it takes the line height of the
                    // enlarged price digits.
                    SpannableString spannableString = new SpannableString("6");
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 20)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvFreeInvisible.setText(spannableString);
                } else {
                    helper.getView(R.id.tv_no_vip_price).setVisibility(View.VISIBLE);
                    helper.setGone(R.id.ll_vip_price, true);
                    helper.setGone(R.id.ll_free, false);
                    helper.setText(R.id.tv_no_vip_price, "非会员: ¥" + bean.getPrice());


                    // A positive price with an empty or non-positive member price shows the fixed
                    // member-free label instead of a spanned amount.
                    if (TextUtils.isEmpty(bean.getVipPrice()) || Double.parseDouble(bean.getVipPrice()) <= 0) {
                        helper.setText(R.id.tv_vip_price, "会员:免费");
                        TextView mTvVipPriceInvisible = helper.getView(R.id.tv_vip_price_invisible);
                        // Here the placeholder stays INVISIBLE and keeps its 20sp line in the
                        // layout, while the spanned branch below sets it GONE.
                        mTvVipPriceInvisible.setVisibility(View.INVISIBLE);
                        SpannableString spannableString = new SpannableString("6");
                        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 20)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvVipPriceInvisible.setText(spannableString);

                    } else {
                        TextView mTvVipPriceInvisible = helper.getView(R.id.tv_vip_price_invisible);
                        mTvVipPriceInvisible.setVisibility(View.GONE);

                        TextView mTvVipPrice = helper.getView(R.id.tv_vip_price);
                        String string = "会员: ¥" + bean.getVipPrice();
                        SpannableString spannableString = new SpannableString(string);
                        int i = string.indexOf("¥");
                        int res = string.indexOf(".");
                        // These are the same spans as for the offer price. For "会员: ¥12.50" the ¥
                        // sits at index 4 and the dot at 7, so "12" is 20sp bold and the ¥ and the
                        // dot are 9sp.
                        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 20)), i + 1, res == -1 ? string.length() : res, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), i + 1, res == -1 ? string.length() : res, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 9)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (res != -1) {
                            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 9)), res, res + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mTvVipPrice.setText(spannableString);
                    }
                }
            }
        }
    }
}
