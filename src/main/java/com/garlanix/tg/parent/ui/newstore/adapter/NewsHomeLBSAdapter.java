/*
 * Binds nearby store listings: title, subtitle, distance, a cover image, a member price and a
 * struck-through original price. The cover is center-cropped and then rounded through
 * GlideRoundTransform, with the default logo as both placeholder and error image.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.graphics.Paint;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.HighlightUtils;
import app.common.util.DensityUtils;
import com.garlanix.tg.parent.ui.newstore.bean.NewsLBSBean;

public class NewsHomeLBSAdapter extends MyBaseQuickAdapter<NewsLBSBean> {

    public NewsHomeLBSAdapter() {
        super(R.layout.item_home_news_lbs, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, NewsLBSBean item) {
        helper.setText(R.id.tv_store_lbs, item.getTitle())
                .setText(R.id.tv_des, item.getSubtitle())
                .setText(R.id.tv_lbs_distance, item.getDistance());


        ImageLoader2.load(mContext, item.getCoverUrl())
                .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 4))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((ImageView) helper.getView(R.id.iv_store_logo));




        //设置价格
        double vipPrice = NumberUtils.parsePrice(item.getVipPrice());

        // A parsed price of zero or less shows the free label instead of a number, e.g. a member
        // price of 0 gives 会员价：免费.
        if (vipPrice <= 0) {
            helper.setText(R.id.tv_lbs_price,"会员价：免费");
        } else {
            String sprice = NumberUtils.formatPrice(item.getVipPrice());
            String vipPriceStr = "会员价：¥"+sprice;
            // Only the ¥ sign and the amount are sized to 14sp. For example, if the formatted
            // price is 12.5, the text is 会员价：¥12.5 and the span covers ¥12.5.
            helper.setText(R.id.tv_lbs_price, HighlightUtils.highlightWithStyle(vipPriceStr,"¥"+ sprice,new AbsoluteSizeSpan(DensityUtils.spToPx(mContext, 14))));
        }

        /**
         * Paint.STRIKE_THRU_TEXT_FLAG 设置中划线
         */
        TextView itemView = (TextView) helper.getView(R.id.tv_lbs_old_price);
        itemView.setText("¥"+item.getPrice());
        // setFlags replaces the paint's flags with exactly strike-through and anti-alias. It runs
        // on every bind, so a recycled view always gets both.
        itemView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
