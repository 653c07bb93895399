/*
 * Binds each CommentStar to a row with a label and a rating bar. It writes the user's rating back
 * into that item and then notifies one optional listener, so the host reads ratings from the items
 * rather than from the views.
 */
package com.garlanix.tg.parent.ui.comment.adapter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.comment.model.CommentStar;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * desc:评价星级
 */
public class CommentStarAdapter extends MyBaseQuickAdapter <CommentStar>{
    private OnRatingBarChangeListener mOnRatingBarChangeListener;

    public CommentStarAdapter() {
        super(R.layout.item_comment_star, null);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener onRatingBarChangeListener) {
        mOnRatingBarChangeListener = onRatingBarChangeListener;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, final CommentStar item) {
        helper.setText(R.id.tv_comment_label,item.getLabel());
        MaterialRatingBar commentStar = helper.getView(R.id.comment_star);
        // Only user-made changes count. A drag below one star is raised to 1.0 before setStar, so
        // 0.5 is stored as 1.0.
        commentStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                if (rating < 1.0f) {
                    ratingBar.setRating(1.0f);
                }
                item.setStar(ratingBar.getRating());
                if (mOnRatingBarChangeListener != null) {
                    mOnRatingBarChangeListener.onRatingBarChange();
                }
            }
        });
    }

    public interface OnRatingBarChangeListener {
        void onRatingBarChange();
    }
}
