/*
 * Fills the dialog's five text view fields from the given view when constructed and sets them back
 * to null in unbind. The fields are assigned directly, so they must stay visible to this package;
 * each lookup throws, naming the field, if the id is missing or the view is not a TextView.
 */
package com.garlanix.tg.parent.ui.video.widght;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of AttentionUserCommentDialog and routes its clicks (ButterKnife form, kept by hand).
 */
public class AttentionUserCommentDialog_ViewBinding implements Unbinder {
  private AttentionUserCommentDialog target;

  @UiThread
  public AttentionUserCommentDialog_ViewBinding(final AttentionUserCommentDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionUserCommentDialog target = this.target;
    // A second unbind throws rather than passing silently, and target is cleared before the fields
    // so the binding keeps no reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvReply = null;
    target.tvCopy = null;
    target.tvDelete = null;
    target.tvCancel = null;
  }
}
