/*
 * Handles the two buttons of the attention delete confirmation, forwarding a confirmed delete to
 * the comment sheet's listener with the values that AttentionDeleteClickListener captured.
 */
package com.garlanix.tg.parent.ui.video.widght;

import com.garlanix.tg.parent.ui.newstore.dialog.HintPayDialog;

class AttentionDeleteConfirmListener implements HintPayDialog.Builder.LeftAndRightAble {
    final AttentionDeleteClickListener clickListener;
    AttentionDeleteConfirmListener(final AttentionDeleteClickListener clickListener){
        this.clickListener = clickListener;

    }
    @Override
    public void onLeftClick(HintPayDialog dialog) {
        // With no listener set, the delete button does nothing and the confirmation stays open.
        // Only the confirmation is dismissed here; the comment sheet is handed to onDelete.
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
