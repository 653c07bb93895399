/*
 * Binds course cards: title, a description, a rounded cover image, the member price and a
 * struck-through original price. The cover shows a default logo while loading or on error.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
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
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreInfoBean;

public class NewsStoreInfoAdapter extends MyBaseQuickAdapter<NewsStoreInfoBean> {

    public NewsStoreInfoAdapter() {
        super(R.layout.item_news_course, null);
    }

    @Override
    public void setEndView(View listEndView) {
        super.setEndView(listEndView);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, NewsStoreInfoBean item) {
        helper.setText(R.id.tv_course_name, item.getTitle());
        // These two checks together show des when it is non-empty, otherwise subtitle. When both
        // are empty the view keeps whatever text it had, which on a recycled row is the previous
        // item's.
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            helper.setText(R.id.tv_course_des, item.getSubtitle());
        } else if (!TextUtils.isEmpty(item.getDes())) {
            helper.setText(R.id.tv_course_des, item.getDes());
        }
        if (!TextUtils.isEmpty(item.getDes())) {
            helper.setText(R.id.tv_course_des, item.getDes());
        }
        // The cover is center-cropped and then rounded with radius 4.
        ImageLoader2.load(mContext, item.getCoverUrl())
                .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 4))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((ImageView) helper.getView(R.id.iv_course_cover));

        // A member price of zero or below counts as free and gets a fixed label. Otherwise the
        // formatted price is shown, with the ¥-and-amount part passed to HighlightUtils with a
        // 14dp size span.
        boolean isFree = NumberUtils.toDouble(item.getVipPrice()) <= 0;
        if (isFree) {
            helper.setText(R.id.tv_course_price, "会员价：免费");
        } else {
            String vipPrice = NumberUtils.formatPrice(item.getVipPrice());
            helper.setText(R.id.tv_course_price,
                    HighlightUtils.highlightWithStyle("会员价：¥" + vipPrice, "¥" + vipPrice,
                            new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 14.0F))));
        }
        TextView tv_offer_can = helper.getView(R.id.tv_discount);
        tv_offer_can.setText("原价¥" + NumberUtils.formatPrice(item.getPrice()));
        // setFlags replaces the paint's whole flag set with strike-through only, so the original
        // price is drawn crossed out.
        tv_offer_can.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
