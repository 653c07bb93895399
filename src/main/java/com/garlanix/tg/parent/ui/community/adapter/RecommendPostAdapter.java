/*
 * Shows recommended posts as cards whose colours alternate by position, each with the post's title
 * and a formatted comment count. The adapter starts with null data, so rows come only from data
 * set on it later.
 */
package com.garlanix.tg.parent.ui.community.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.community.model.PostDetail;

public class RecommendPostAdapter extends MyBaseQuickAdapter<PostDetail> {

    public RecommendPostAdapter() {
        super(R.layout.item_recommend_post, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, PostDetail item) {
        View postItem = helper.getView(R.id.item_recommend_post);
        View tvCheckDetail = helper.getView(R.id.tv_check_detail);
        // Even positions (0, 2, 4…) get the left background and orange button, odd positions (1,
        // 3…) the right one and blue. Both views are set on every bind, because recycled holders
        // keep the previous row's backgrounds.
        if (helper.getAdapterPosition() % 2 == 0) {
            postItem.setBackgroundResource(R.mipmap.bg_community_left);
            tvCheckDetail.setBackgroundResource(R.drawable.shape_check_detail_orange);
        } else {
            postItem.setBackgroundResource(R.mipmap.bg_community_right);
            tvCheckDetail.setBackgroundResource(R.drawable.shape_check_detail_blue);
        }
        // The count goes through the sns_discuss_count_format string resource, so the wording and
        // the number's placement live in resources, not here.
        helper
                .setText(R.id.tv_post_title, item.getTitle())
                .setText(R.id.tv_comment_count,
                        mContext.getString(R.string.sns_discuss_count_format, item.getCommentCount()));
    }
}
