/*
 * Binds the fields of AttentionCommentListPopupWindow to views looked up by id: the comment count,
 * the list, the user avatar, the text input, the comment row, the close icon and the send button.
 * The two-argument constructor searches the given view and casts each match to its field type, and
 * it fails when a view is missing or has another type. unbind sets all seven fields and the stored
 * target to null.
 */
package com.garlanix.tg.parent.ui.video.widght;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttentionCommentListPopupWindow_ViewBinding implements Unbinder {
  private AttentionCommentListPopupWindow target;

  @UiThread
  public AttentionCommentListPopupWindow_ViewBinding(AttentionCommentListPopupWindow target) {
    // The search starts from the target window's decor view, so its window and content must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionCommentListPopupWindow_ViewBinding(AttentionCommentListPopupWindow target,
      View source) {
    this.target = target;

    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.etEditor = Utils.findRequiredViewAsType(source, R.id.et_editor, "field 'etEditor'", EditText.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionCommentListPopupWindow target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentNum = null;
    target.mRecyclerView = null;
    target.ivUser = null;
    target.etEditor = null;
    target.llComment = null;
    target.mIvClose = null;
    target.tvSend = null;
  }
}
