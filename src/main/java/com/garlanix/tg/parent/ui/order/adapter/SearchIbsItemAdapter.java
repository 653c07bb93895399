/*
 * Binds nearby search result rows. It shows title, nearby shop, distance and subtitle as plain
 * text, plus a member price line, a struck-through original price, and a rounded cover image
 * loaded through ImageLoader2 with Glide transforms. The member price reads 免费 when the VIP price
 * is zero or less, and otherwise shows a label whose price part is enlarged.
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
import com.garlanix.tg.parent.ui.order.model.SearchIbsListInfoBean;

/**
 * description: 搜索附近的ibs列表
 */
public class SearchIbsItemAdapter extends MyBaseQuickAdapter<SearchIbsListInfoBean> {

    public SearchIbsItemAdapter(int layout) {
        super(layout, null);
    }


    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, SearchIbsListInfoBean item) {
        helper.setText(R.id.tv_ibs_name, item.getTitle())
                .setText(R.id.tv_ibs_address, item.getNearShop())
                .setText(R.id.tv_ibs_distance, item.getDistance())
                .setText(R.id.tv_subtitle_name, item.getSubtitle());
        // Zero or negative counts as free. For example, 0 shows 免费, while 12.5 goes to the
        // highlighted branch.
        if (NumberUtils.toDouble(item.getVipPrice()) <= 0) {
            helper.setText(R.id.tv_discount, "免费");
        } else {

            String price = NumberUtils.formatPrice(item.getVipPrice());
            // Only the "¥" plus price substring gets the 14sp span, so the "会员价：" label keeps the
            // view's own text size.
            CharSequence member = HighlightUtils.highlightWithStyle("会员价："+"¥" + price, "¥" + price, new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 14.0f)));
            helper.setText(R.id.tv_discount, member);
        }
        TextView tv = helper.getView(R.id.tv_price);
        tv.setText("原价¥" + NumberUtils.formatPrice(item.getPrice()));
        // setFlags replaces the paint's flags with strike-through only rather than adding it to
        // existing ones.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // CenterCrop runs before the 8-unit rounding, so corners are cut on the cropped image. The
        // default logo shows while loading and after a failure.
        ImageLoader2.load(mContext, item.getCoverUrl())
                .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 8))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into(((ImageView) helper.getView(R.id.iv_ibs_logo)));
    }
}
