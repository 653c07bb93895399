/*
 * Fills six view fields of the popup, from its list to its send button, out of the given view and
 * nulls them again in unbind. Each lookup throws, naming the field, when its id is absent or the
 * view has another type, so a layout change must keep the ids and types used here.
 */
package com.garlanix.tg.parent.ui.video.widght;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of CommentListPopupWindow and routes its clicks (ButterKnife form, kept by hand).
 */
public class CommentListPopupWindow_ViewBinding implements Unbinder {
  private CommentListPopupWindow target;

  @UiThread
  public CommentListPopupWindow_ViewBinding(final CommentListPopupWindow target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // etEditor is bound as a TextView, so any TextView subclass under et_editor passes, an
    // EditText included.
    target.etEditor = Utils.findRequiredViewAsType(source, R.id.et_editor, "field 'etEditor'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListPopupWindow target = this.target;
    // Unbinding twice throws; clearing target first leaves the binding holding nothing even though
    // the popup's fields are nulled after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etEditor = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.ivUser = null;
    target.tvSend = null;
  }
}
