/*
 * Opens a confirmation before deleting the user's own comment from UserCommentDialog. The listener
 * keeps every value the delete callback needs. On click it shows a HintPayDialog whose buttons are
 * handled by UserCommentDeleteConfirmListener, which reads these fields back.
 */
package com.garlanix.tg.parent.ui.video.widght;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.ui.newstore.dialog.HintPayDialog;
import com.garlanix.tg.parent.ui.video.adapter.ItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;

class UserCommentDeleteClickListener implements View.OnClickListener {
    /**
     * Package-private fields are read directly by the confirm listener. The sheet is kept rather
     * than its listener, so the listener is looked up only when the delete is confirmed.
     */
    final UserCommentDialog dialog;
    final Context context;
    final int position;
    final VideoCommentListBean commentBean;
    final VideoCommentListBean.ChildCommentModelListBean childBean;
    final ItemCommentAdapter commentAdapter;
    final RecyclerView recyclerView;
    final TextView tvMore;
    final boolean isExternal;

    UserCommentDeleteClickListener(final UserCommentDialog dialog, final Context context, final int position,
            final VideoCommentListBean commentBean, final VideoCommentListBean.ChildCommentModelListBean childBean,
                                   final ItemCommentAdapter commentAdapter, final RecyclerView recyclerView,
                                   final TextView tvMore, boolean isExternal){
        this.dialog = dialog;
        this.context = context;
        this.position = position;
        this.commentBean = commentBean;
        this.childBean = childBean;
        this.commentAdapter = commentAdapter;
        this.recyclerView = recyclerView;
        this.tvMore = tvMore;
        this.isExternal = isExternal;
    }

    @Override
    public void onClick(View v) {
        // A new confirmation is built on every click, with delete on the left and cancel on the
        // right.
        new HintPayDialog.Builder(context)
                .setContent("确定要删除评论吗？")
                .setLeftAndRight("删除", "取消", new UserCommentDeleteConfirmListener(this)).create();
    }
}
