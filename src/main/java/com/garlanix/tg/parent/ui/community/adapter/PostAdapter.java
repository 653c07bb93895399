package com.garlanix.tg.parent.ui.community.adapter;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.community.holder.OnPostActionListener;
import com.garlanix.tg.parent.ui.community.holder.PostHolder;
import com.garlanix.tg.parent.ui.community.model.CommunityConstants;
import com.garlanix.tg.parent.ui.community.model.PostDetail;

import java.util.List;

/**
 * Post list rows: each row is bound by a PostHolder of the list's post type, whose praise, follow
 * and delete actions go to the listener.
 */
public class PostAdapter extends MyBaseQuickAdapter<PostDetail> {

    private final int mPostType;
    private OnPostActionListener mOnPostActionListener;

    public PostAdapter(int postType) {
        super(R.layout.item_post, null);
        mPostType = postType;
    }

    public void setOnPostActionListener(OnPostActionListener listener) {
        mOnPostActionListener = listener;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, PostDetail item) {
        PostHolder holder = (PostHolder) helper.itemView.getTag(R.id.post_holder);
        if (holder == null) {
            holder = new PostHolder(mContext, helper.itemView, mPostType, item);
            helper.itemView.setTag(R.id.post_holder, holder);
        }
        holder.setOnPostActionListener(mOnPostActionListener);
        holder.bindData(item);
    }

    /**
     * The post's praise mark and count after a praise or its cancelling.
     */
    public void updatePraiseState(String postId, boolean praised) {
        List<PostDetail> items = getData();
        for (int i = 0; i < items.size(); i++) {
            PostDetail post = items.get(i);
            if (postId != null && postId.equals(post.getId())) {
                boolean was = post.getLikeState() == CommunityConstants.STATE_LIKE_POST;
                if (was != praised) {
                    post.setLikeState(praised ? CommunityConstants.STATE_LIKE_POST : CommunityConstants.STATE_UN_LIKE_POST);
                    post.setLikeCount(Math.max(0, post.getLikeCount() + (praised ? 1 : -1)));
                    notifyItemChanged(i + getHeaderLayoutCount());
                }
            }
        }
    }

    /**
     * The follow mark of every post by this author.
     */
    public void toggleFollowStatus(String userId, boolean followed) {
        List<PostDetail> items = getData();
        for (int i = 0; i < items.size(); i++) {
            PostDetail post = items.get(i);
            if (userId != null && userId.equals(post.getAuthorId())) {
                post.setFollowState(followed ? CommunityConstants.STATE_FOLLOWED : CommunityConstants.STATE_FOLLOW);
                notifyItemChanged(i + getHeaderLayoutCount());
            }
        }
    }
}
