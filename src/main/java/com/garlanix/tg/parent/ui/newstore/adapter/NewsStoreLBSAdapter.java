/*
 * Binds nearby-store cards: store title, subtitle, a distance string shown as given, a rounded
 * logo image, the member price and a struck-through old price. The logo shows a default image
 * while loading or on error.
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

public class NewsStoreLBSAdapter extends MyBaseQuickAdapter<NewsLBSBean> {
    public NewsStoreLBSAdapter() {
        super(R.layout.item_news_lbs, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, NewsLBSBean item) {
        helper.setText(R.id.tv_store_lbs, item.getTitle())
                .setText(R.id.tv_des, item.getSubtitle())
                .setText(R.id.tv_lbs_distance, item.getDistance());

        // The logo is center-cropped and then rounded with radius 4.
        ImageLoader2.load(mContext, item.getCoverUrl())
                .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 4))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((ImageView) helper.getView(R.id.iv_store_logo));
        // Same rule as the course card: a member price of zero or below shows a fixed free label.
        // Otherwise the formatted price is shown, with the ¥-and-amount part given a 14dp size
        // span.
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
        // The old price is set as the raw string, with no ¥ prefix or formatting, unlike the
        // member price above.
        tv_offer_can.setText(item.getPrice());
        // setFlags replaces the paint's whole flag set with strike-through only, so the old price
        // is drawn crossed out.
        tv_offer_can.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
