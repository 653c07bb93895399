/*
 * Binds limited-time deal rows. Each row gets distance, title, a formatted price, a countdown
 * started from the item's end time and its first picture. The banner overlay and the row body are
 * registered as child click targets.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.common.util.ListUtils;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.home.model.LimitedPurchaseBean;
import com.garlanix.tg.parent.ui.home.widget.LimitedCountDownNewView;

public class LimitedPurchaseAdapter extends MyBaseQuickAdapter<LimitedPurchaseBean> {

    public LimitedPurchaseAdapter() {
        super(R.layout.item_limit_purchase, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, LimitedPurchaseBean item) {
        helper.setText(R.id.tv_distance, item.getDistance())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_vip_price, StringUtils.formatPriceText("¥" + item.getPrice(),19,12));

        LimitedCountDownNewView countDownHinge = helper.getView(R.id.tv_time);
        // The countdown is reset and started on every bind, so a reused row takes the new item's
        // end time.
        countDownHinge.setCountLong(item.getEndTime())
                .startCountDown();

        // Only the first picture is loaded; with none, the default logo is shown.
        if (!ListUtils.isListEmpty(item.getPictureList())) {
            Glide.with(mContext)
                    .load(item.getPictureList().get(0))
                    .placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .into((ImageView) helper.getView(R.id.img_content));
        } else {
            // The default logo is loaded on purpose instead of leaving the view alone, so a reused
            // row does not keep the last item's picture.
            Glide.with(mContext)
                    .load(R.mipmap.ic_default_logo)
                    .into((ImageView) helper.getView(R.id.img_content));
        }

        helper.addOnClickListener(R.id.tv_banner, R.id.rl_limit_purchase);
    }
}
