/*
 * Binds general search result rows. It shows title and description as text, plus a member price
 * line, a struck-through original price, and a rounded cover image. A VIP price of zero or less
 * reads 免费; otherwise "会员价：¥price" is shown with "¥price" enlarged to 14sp.
 */
package com.garlanix.tg.parent.ui.order.adapter;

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
import com.garlanix.tg.parent.ui.order.model.SearchListInfoBean;

/**
 * description: 搜索结果列表
 */
public class SearchItemAdapter extends MyBaseQuickAdapter<SearchListInfoBean> {

    public SearchItemAdapter(int layout) {
        super(layout, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, SearchListInfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_des, item.getDes());
        // Same rule as the nearby list: 0 shows 免费, while a positive value such as 30 shows the
        // formatted member price.
        if (NumberUtils.toDouble(item.getVipPrice()) <= 0) {
            helper.setText(R.id.tv_vip_price, "免费");
        } else {

            String price = NumberUtils.formatPrice(item.getVipPrice());
            // The span covers only "¥" plus the formatted price, so with price "30.00" just
            // "¥30.00" grows and "会员价：" stays as laid out.
            CharSequence member = HighlightUtils.highlightWithStyle("会员价："+"¥" + price, "¥" + price, new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 14.0f)));
            helper.setText(R.id.tv_vip_price, member);
        }
        TextView tv = helper.getView(R.id.tv_price);
        tv.setText("原价¥" + NumberUtils.formatPrice(item.getPrice()));
        // setFlags leaves strike-through as the paint's only flag, so every original price in this
        // list is drawn crossed out.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The image goes into img_logo, cropped to the view then rounded. The default logo covers
        // both the loading and error states.
        ImageLoader2.load(mContext,item.getCoverUrl())
                .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 8))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into(((ImageView) helper.getView(R.id.img_logo)));
    }
}
