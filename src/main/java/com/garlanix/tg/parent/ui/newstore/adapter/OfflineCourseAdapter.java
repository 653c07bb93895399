/*
 * Binds the rows of a multi-type course list: type 0 rows use item_vip4 and show a cover, title,
 * subtitle and a price block, and type 1 rows use item_new_more and show a hint line in an asset
 * font. For a type 0 row the price block is chosen in this order. If a time-limited offer is
 * running (its end time is after the current clock), the row shows a countdown and the offer
 * price. Otherwise an empty or non-positive price shows the free block. Otherwise the non-member
 * price appears beside either a free member label or a member price. Offer and member amounts
 * share one span layout: a large bold whole part with a small currency sign and decimal point.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.ui.home.widget.LimitedCountDownNewView;
import com.garlanix.tg.parent.ui.newstore.bean.OfflineCourseBean;

public class OfflineCourseAdapter extends BaseMultipleAdapter<OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean> {

    /**
     * Starts with no data and maps each value returned by a bean's getItemType to the layout
     * inflated for it.
     */
    public OfflineCourseAdapter() {
        super(null);
        addItemType(0, R.layout.item_vip4);
        addItemType(1, R.layout.item_new_more);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean beanItem) {
        // Dispatches on the bean's item type; a value other than 0 or 1 leaves the row as it was.
        switch (beanItem.getItemType()) {
            case 0:
                helper.setVisible(R.id.ll_item, true);
                int length = 0;
                if (beanItem.getCoverUrl() != null) {
                    length = beanItem.getCoverUrl().length();
                }
                // Glide shows the default logo while the cover loads and again if the load fails.
                Glide.with(mContext).load(beanItem.getCoverUrl())
                        .placeholder(R.mipmap.ic_default_logo)
                        .error(R.mipmap.ic_default_logo)
                        .into((ImageView) helper.getView(R.id.img_content));
                helper.setText(R.id.tv_name, beanItem.getTitle());
                helper.setText(R.id.tv_des, beanItem.getSubtitle());
                // The end time is compared as epoch milliseconds with the device clock. The offer
                // counts as running only while its end time is strictly in the future, so an end
                // time of 0 or any past value falls through to the regular price.
                if (beanItem.getTimeLimitedEndTime() > System.currentTimeMillis()) {
                    //限时拼团
                    helper.setGone(R.id.ll_time, true);
                    helper.setGone(R.id.tv_limited_time, true);
                    helper.setGone(R.id.tv_no_vip_price, false);
                    helper.setGone(R.id.ll_vip_price, true);
                    helper.setGone(R.id.ll_free, false);
                    LimitedCountDownNewView tv_time = helper.getView(R.id.tv_time);
                    tv_time.setSize(9);
                    //拼团
                    long timeLimitedEndTime = beanItem.getTimeLimitedEndTime();
                    tv_time.setCountLong(timeLimitedEndTime).startCountDown();
                    // The member-price placeholder is removed in this branch, while the free
                    // branches set it INVISIBLE, which keeps its space.
                    helper.getView(R.id.tv_vip_price_invisible).setVisibility(View.GONE);
                    TextView tv_vip_price = helper.getView(R.id.tv_vip_price);
                    String s = "抢购价: ¥" + beanItem.getTimeLimitedPrice();
                    SpannableString sp = new SpannableString(s);
                    // ridx marks the currency sign and pidx the first dot. For an offer price of
                    // 12.50 the string is '抢购价: ¥12.50', so ridx = 5 and pidx = 8. Characters 6 to
                    // 7 ('12') become 20dp bold, the sign and the dot become 9dp, and '50' keeps
                    // the view's own size. For a whole price such as 99, pidx is -1 and the large
                    // span runs to the end of the string.
                    int ridx = s.indexOf("¥");
                    int pidx = s.indexOf(".");
                    sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 20)), ridx + 1, pidx == -1 ? s.length() : pidx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new StyleSpan(Typeface.BOLD), ridx + 1, pidx == -1 ? s.length() : pidx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 9)), ridx, ridx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (pidx != -1) {
                        sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 9)), pidx, pidx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tv_vip_price.setText(sp);
                } else {
                    helper.setGone(R.id.ll_time, false);
                    helper.setGone(R.id.tv_limited_time, false);
                    // An empty or null price, or one that parses to zero or less, counts as free.
                    // TextUtils.isEmpty runs first, so null never reaches parsing. A non-empty
                    // price must parse as a double, or Double.parseDouble throws
                    // NumberFormatException.
                    if (TextUtils.isEmpty(beanItem.getPrice()) || Double.parseDouble(beanItem.getPrice()) <= 0) {
                        // INVISIBLE rather than GONE keeps the non-member price's space in the row
                        // while the free block is shown.
                        helper.getView(R.id.tv_no_vip_price).setVisibility(View.INVISIBLE);
                        helper.setGone(R.id.ll_vip_price, false);
                        helper.setGone(R.id.ll_free, true);
                        TextView tv_free_invisible = helper.getView(R.id.tv_free_invisible);
                        // The hidden placeholder gets one character at 20dp, the size used for the
                        // whole part of a shown price.
                        SpannableString spannableString2 = new SpannableString("6");
                        spannableString2.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 20)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 1, 1, 33);
                        tv_free_invisible.setText(spannableString2);

                    } else {
                        helper.getView(R.id.tv_no_vip_price).setVisibility(View.VISIBLE);
                        helper.setGone(R.id.ll_vip_price, true);
                        helper.setGone(R.id.ll_free, false);

                        helper.setText(R.id.tv_no_vip_price, "非会员: ¥" + beanItem.getPrice());
                        // The member price uses the same test as the regular price: empty or not
                        // above zero shows a fixed free label instead of a formatted amount.
                        if (TextUtils.isEmpty(beanItem.getVipPrice()) || Double.parseDouble(beanItem.getVipPrice()) <= 0) {
                            helper.setText(R.id.tv_vip_price, "会员价:免费");


                            TextView tv_vip_price_invisible = helper.getView(R.id.tv_vip_price_invisible);
                            tv_vip_price_invisible.setVisibility(View.INVISIBLE);
                            SpannableString spannableString2 = new SpannableString("6");
                            spannableString2.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 20)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 1, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_vip_price_invisible.setText(spannableString2);
                        } else {
                            helper.getView(R.id.tv_vip_price_invisible).setVisibility(View.GONE);
                            TextView tv_vip_price = helper.getView(R.id.tv_vip_price);
                            // Same span layout as the offer price. For example, '会员价: ¥8' has no
                            // dot, so the 20dp bold span covers '8' through to the end of the
                            // string.
                            String s = "会员价: ¥" + beanItem.getVipPrice();
                            SpannableString sp = new SpannableString(s);
                            int ridx = s.indexOf("¥");
                            int pidx = s.indexOf(".");
                            sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 20)), ridx + 1, pidx == -1 ? s.length() : pidx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(new StyleSpan(Typeface.BOLD), ridx + 1, pidx == -1 ? s.length() : pidx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 9)), ridx, ridx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (pidx != -1) {
                                sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 9)), pidx, pidx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            tv_vip_price.setText(sp);
                        }

                    }
                }
                break;
            case 1:
                helper.setText(R.id.tv_hint, beanItem.getHintName());
                TextView tv_more = helper.getView(R.id.tv_more);
                // The typeface is loaded from the fonts folder in assets again on every bind of a
                // type 1 row.
                tv_more.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + "morebold.ttf"));
                break;
        }
    }

}
