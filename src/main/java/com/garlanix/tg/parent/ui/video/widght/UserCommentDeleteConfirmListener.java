/*
 * Handles the two buttons of the delete confirmation for UserCommentDialog, passing a confirmed
 * delete to that sheet's listener with the captured values.
 */
package com.garlanix.tg.parent.ui.video.widght;

import com.garlanix.tg.parent.ui.newstore.dialog.HintPayDialog;

class UserCommentDeleteConfirmListener implements HintPayDialog.Builder.LeftAndRightAble {
    final UserCommentDeleteClickListener clickListener;
    UserCommentDeleteConfirmListener(final UserCommentDeleteClickListener clickListener){
        this.clickListener = clickListener;

    }
    @Override
    public void onLeftClick(HintPayDialog dialog) {
        // With no listener set, the delete button does nothing and the confirmation stays open.
        // Only the confirmation is dismissed here; the comment sheet goes to onDelete.
        if (clickListener.dialog.listener != null) {
          clickListener.dialog.listener.onDelete(clickListener.dialog, clickListener.position, clickListener.commentBean, clickListener.childBean, clickListener.commentAdapter, clickListener.recyclerView,
                    clickListener.tvMore,clickListener.isExternal);
            dialog.dismiss();
        }
    }

    @Override
    public void onRightClick(HintPayDialog dialog) {
        dialog.dismiss();
    }
}
