/*
 * Binds a recommended-course item to a card with its name, cover, struck-through original price
 * and member price. The buyer-count view is shown only when saleNum is above zero.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.graphics.Paint;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.ui.home.model.RecommendAdBean;

public class RecommendOnlineCourseAdapter extends MyBaseQuickAdapter<RecommendAdBean> {

    public RecommendOnlineCourseAdapter() {
        super(R.layout.item_home_section_recommend_course, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder holder, RecommendAdBean item) {
        String price = String.valueOf(item.getOriginalPrice());
        holder.setText(R.id.tv_course_name, item.getName())
                .setVisible(R.id.tv_people_count, item.getSaleNum() > 0);

        TextView priceV = holder.getView(R.id.tv_course_price);
        priceV.setText("¥" + price);
        // setFlags replaces the paint's flags rather than adding to them, so anti-aliasing is set
        // again next to strike-through on every bind.
        priceV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        Glide.with(mContext)
                .load(item.getCoverUrl())
                .into((ImageView) holder.getView(R.id.iv_course_cover));
        // A vipPrice of 0 shows the free label, with the whole word passed as the part to style.
        // Otherwise the text is "¥" plus the price, for example "¥39", and only "39" is passed for
        // the 12dp size span.
        if (item.getVipPrice() == 0) {
            holder.setText(R.id.tv_member_price, HighlightUtils.highlightWithStyle("免费", "免费", new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 12f))));
        } else {
            String vipPrice = String.valueOf(item.getVipPrice());
            holder.setText(R.id.tv_member_price, HighlightUtils.highlightWithStyle("¥" + vipPrice, vipPrice, new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 12f))));
        }
    }

}
