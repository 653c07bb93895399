/*
 * Shows each Advertisement as a member-card image: Glide loads its thumbnail, center-cropped, with
 * the default image color as both placeholder and error fallback.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

public class MemberCardAdapter extends MyBaseQuickAdapter<Advertisement> {

    public MemberCardAdapter() {
        super(R.layout.item_home_member_section, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, Advertisement item) {
        /*
         * 设置会员卡
         */
        Glide.with(mContext)
                .load(item.getThumb())
                .centerCrop()
                .placeholder(R.color.default_img_color)
                .error(R.color.default_img_color)
                .into((ImageView) helper.getView(R.id.iv_member_card));
    }
}
