/*
 * Renders one row per FanFollowBean: avatar, display name, post count and exactly one of two
 * follow buttons, chosen by the follow state. Both buttons are registered as child clicks, so a
 * listener set on the adapter handles the tap.
 */
package com.garlanix.tg.parent.ui.community.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.community.model.CommunityConstants;
import com.garlanix.tg.parent.ui.community.model.FanFollowBean;
import com.garlanix.tg.parent.ui.community.utils.SnsHelper;

/**
 * Follows or fans: avatar, name, post count, and a follow or followed button (child clicks).
 */
public class FanFollowAdapter extends MyBaseQuickAdapter<FanFollowBean> {

    public FanFollowAdapter(Context context) {
        super(R.layout.item_fan_follow, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, FanFollowBean item) {
        SnsHelper.loadAvatar(mContext, item.getHeadImgUrl(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getDisplayName());
        // A null post count shows as "帖子 0".
        helper.setText(R.id.tv_post_count, "帖子 " + (item.getPostCount() == null ? "0" : item.getPostCount()));
        // Only STATE_FOLLOWED shows the followed button; any other value shows the follow button.
        // Both visibilities are set on every bind, so recycled rows never keep the previous item's
        // state.
        boolean followed = item.getFollow() == CommunityConstants.STATE_FOLLOWED;
        helper.setVisible(R.id.ll_btn_follow, !followed);
        helper.setVisible(R.id.ll_btn_followed, followed);
        helper.addOnClickListener(R.id.ll_btn_follow);
        helper.addOnClickListener(R.id.ll_btn_followed);
    }
}
