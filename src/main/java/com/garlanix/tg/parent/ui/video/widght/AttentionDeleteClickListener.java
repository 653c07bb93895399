/*
 * Shows a confirmation before deleting a comment from the attention comment sheet.
 * AttentionUserCommentDialog builds this listener with every value the delete callback needs, and
 * the listener holds them unchanged. A click opens a HintPayDialog whose buttons are handled by
 * AttentionDeleteConfirmListener, which reads these fields back to call the sheet's listener.
 */
package com.garlanix.tg.parent.ui.video.widght;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.ui.newstore.dialog.HintPayDialog;
import com.garlanix.tg.parent.ui.video.adapter.AttentionItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.AttentionCommentBean;

class AttentionDeleteClickListener implements View.OnClickListener{
    /**
     * The fields are package-private so AttentionDeleteConfirmListener can read them directly. The
     * sheet itself is kept rather than its listener, so that listener is looked up only when the
     * delete is confirmed, not when this object is built.
     */
    final AttentionUserCommentDialog dialog;
    final Context context;
    final int position;
    final AttentionCommentBean commentBean;
    final AttentionCommentBean.ChildrenBean childBean;
    final AttentionItemCommentAdapter commentAdapter;
    final RecyclerView recyclerView;
    final TextView tvMore;
    final boolean isExternal;

    AttentionDeleteClickListener(final AttentionUserCommentDialog dialog, final Context context, final int position,
                                              final AttentionCommentBean commentBean,
                                              final AttentionCommentBean.ChildrenBean childBean,
                                              final AttentionItemCommentAdapter commentAdapter,
                                              final RecyclerView recyclerView,
                                              final TextView tvMore,
                                              boolean isExternal){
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
        // Each click builds a fresh confirmation, with delete on the left and cancel on the right.
        // Both buttons go to one AttentionDeleteConfirmListener tied to this instance.
        new HintPayDialog.Builder(context)
                .setContent("确定要删除评论吗？")
                .setLeftAndRight("删除", "取消", new AttentionDeleteConfirmListener(this)).create();
    }
}
