/*
 * Renders course cards in the item_vip4 layout and picks one of three price displays per card. A
 * time-limited end time still in the future shows a running countdown with the flash-sale price.
 * Otherwise, a positive regular price is shown beside either a positive member price or a
 * free-for-members label, and an empty or non-positive price switches the card to its free block.
 * Each price is built as a SpannableString that enlarges and bolds the whole-number digits.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.widget.SquareImageView;
import com.garlanix.tg.parent.ui.home.widget.LimitedCountDownNewView;
import com.garlanix.tg.parent.ui.newstore.bean.CommonBrandBean;

public class EducationBrandAdapter extends MyBaseQuickAdapter<CommonBrandBean> {

    /**
     * When this equals "distanceGone", the distance label is hidden on every card. Any other value
     * shows each item's distance.
     */
    private String mBrand;

    public EducationBrandAdapter(String brand) {
        super(R.layout.item_vip4, null);
        this.mBrand = brand;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, CommonBrandBean item) {

        Glide.with(mContext)
                .load(item.getCoverUrl())
                .placeholder(R.mipmap.ic_default_logo) //占位图
                .error(R.mipmap.ic_default_logo) //图片加载失败后，显示的图片
                .into((SquareImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_name, item.getTitle()).setText(R.id.tv_des, item.getSubtitle());
        if (mBrand.equals("distanceGone")) {
            helper.setVisible(R.id.tv_distance, false);
        } else {
            helper.setVisible(R.id.tv_distance, true).setText(R.id.tv_distance, item.getDistance());
        }

        // The end time is read as epoch milliseconds and compared with the device clock. An empty
        // value or one already past falls through to the regular-price branch. The string must
        // hold a whole number, because parseLong throws otherwise.
        if (!TextUtils.isEmpty(item.getTimeLimitedEndTime()) && Long.parseLong(item.getTimeLimitedEndTime()) > System.currentTimeMillis()) {
            helper.setGone(R.id.ll_time, true);
            helper.setGone(R.id.tv_limited_time, true);
            helper.setGone(R.id.tv_no_vip_price, false);
            helper.setGone(R.id.ll_vip_price, true);
            helper.setGone(R.id.ll_free, false);

            // The countdown view is handed the same end time that passed the check above and is
            // started again on every bind.
            LimitedCountDownNewView time = helper.getView(R.id.tv_time);
            time.setSize(9);
            time.setCountLong(Long.parseLong(item.getTimeLimitedEndTime())).startCountDown();
            TextView mTvVipPriceInvisible = helper.getView(R.id.tv_vip_price_invisible);
            mTvVipPriceInvisible.setVisibility(View.GONE);
            TextView textView = helper.getView(R.id.tv_vip_price);

            String discount_str = "抢购价: ¥" + item.getTimeLimitedPrice();//拼接字符串
            SpannableString ss = new SpannableString(discount_str);//定义spannableString

            // Example: for a price of 12.50, the ¥ sits at index 5 and the dot at index 8. So "12"
            // gets the 20sp bold span, "¥" and "." get 9sp, and "50" keeps the view's own size.
            // With no dot, last is -1 and the large bold span runs to the end of the text.
            int start = discount_str.indexOf("¥");//"¥"在文本中的位置
            int last = discount_str.indexOf(".");//“.”在文本中的位置，决定了前面的“数字”字体大小

            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 20));
            ss.setSpan(ass, start + 1, last == -1 ? discount_str.length() : last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start + 1, last == -1 ? discount_str.length() : last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 9)), (start), start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (last != -1) {
                ss.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 9)), last, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ss);


        } else {
            helper.setGone(R.id.ll_time, false);
            helper.setGone(R.id.tv_limited_time, false);

            // The negated <= 0 test passes for prices above zero and fails for zero or negative
            // ones. A non-numeric string makes parseDouble throw.
            if (!TextUtils.isEmpty(item.getPrice()) && !(Double.parseDouble(item.getPrice()) <= 0)) {
                TextView mTvPrice = helper.getView(R.id.tv_no_vip_price);
                mTvPrice.setVisibility(View.VISIBLE);

                helper.setGone(R.id.ll_vip_price, true);
                helper.setGone(R.id.ll_free, false);
                helper.setText(R.id.tv_no_vip_price, "非会员: ¥" + item.getPrice());

                if (!TextUtils.isEmpty(item.getVipPrice()) && !(Double.parseDouble(item.getVipPrice()) <= 0)) {
                    TextView mTvVipPriceInvisible = helper.getView(R.id.tv_vip_price_invisible);
                    mTvVipPriceInvisible.setVisibility(View.GONE);
                    TextView textView = helper.getView(R.id.tv_vip_price);

                    // Uses the same span layout as the flash-sale price. For a member price of 30
                    // there is no dot, so the 20sp bold span covers "30" from just after the ¥ to
                    // the end.
                    String discount_str = "会员: ¥" + item.getVipPrice();//拼接字符串
                    SpannableString ss = new SpannableString(discount_str);//定义spannableString

                    int start = discount_str.indexOf("¥");//"¥"在文本中的位置
                    int last = discount_str.indexOf(".");//“.”在文本中的位置，决定了前面的“数字”字体大小

                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 20));
                    ss.setSpan(ass, start + 1, last == -1 ? discount_str.length() : last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), start + 1, last == -1 ? discount_str.length() : last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 9)), (start), start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (last != -1) {
                        ss.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 9)), last, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    textView.setText(ss);

                } else {
                    // A free member price is shown as plain text. The companion view gets one 20sp
                    // character and is set INVISIBLE rather than GONE, which keeps its layout
                    // space, so the row keeps the height of a large price line.
                    helper.setText(R.id.tv_vip_price, "会员:免费");
                    TextView textView = helper.getView(R.id.tv_vip_price_invisible);
                    textView.setVisibility(View.INVISIBLE);
                    SpannableString ss = new SpannableString("6");
                    ss.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 20)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 1, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(ss);

                }

            } else {
                // With no positive regular price, the non-member text becomes INVISIBLE and keeps
                // its space. The member-price block is swapped for the free block, and
                // tv_free_invisible gets the same hidden 20sp character used above.
                helper.getView(R.id.tv_no_vip_price).setVisibility(View.INVISIBLE);
                helper.setGone(R.id.ll_vip_price, false);
                helper.setGone(R.id.ll_free, true);
                TextView textView = helper.getView(R.id.tv_free_invisible);
                SpannableString ss = new SpannableString("6");
                ss.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 20)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 1, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            }

        }
    }


}
