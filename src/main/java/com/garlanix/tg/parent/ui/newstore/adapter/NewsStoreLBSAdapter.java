package com.garlanix.tg.parent.ui.newstore.adapter;

import android.graphics.Paint;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import b.d.a.a.a.a_2;

import com.bumptech.glide.load.resource.bitmap.i;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import com.garlanix.tg.parent.common.utils.DensityUtils;
import com.garlanix.tg.parent.ui.newstore.bean.NewsLBSBean;

public class NewsStoreLBSAdapter extends MyBaseQuickAdapter<NewsLBSBean> {
    public NewsStoreLBSAdapter() {
        super(R.layout.item_news_lbs, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, NewsLBSBean item) {
        helper.setText(R.id.tv_store_lbs, item.getTitle())
                .setText(R.id.tv_des, item.getSubtitle())
                .setText(R.id.tv_lbs_distance, item.getDistance());

        a_2.a(mContext, item.getCoverUrl())
                .N0(new i(), new GlideRoundTransform(BaseApplication.getInstance(), 4))
                .v0(R.mipmap.ic_default_logo)
                .x(R.mipmap.ic_default_logo)
                .h1((ImageView) helper.getView(R.id.iv_store_logo));
        // Same free rule as the course list: a VIP price of zero or below reads as free.
        boolean isFree = NumberUtils.toDouble(item.getVipPrice()) <= 0;
        if (isFree) {
            helper.setText(R.id.tv_lbs_price, "会员价：免费");
        } else {
            String vipPrice = NumberUtils.formatPrice(item.getVipPrice());
            helper.setText(R.id.tv_lbs_price,
                    HighlightUtils.highlightWithStyle("会员价：¥" + vipPrice, "¥" + vipPrice,
                            new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 14.0F))));
        }
        TextView tv_offer_can = helper.getView(R.id.tv_lbs_old_price);
        // Unlike the course list, the original price is shown unformatted with no "¥" prefix.
        tv_offer_can.setText(item.getPrice());
        // setFlags replaces the paint's existing flags instead of adding strike-through to them.
        tv_offer_can.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
