/*
 * Fills the dialog's list, cancel and confirm fields from its inflated layout when constructed;
 * unbind clears them, and a binding can be unbound only once.
 */
package com.garlanix.tg.parent.ui.course_in_progress.widget;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of MultiSpecificationJiaDialog and routes its clicks (ButterKnife form, kept by hand).
 */
public class MultiSpecificationJiaDialog_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private MultiSpecificationJiaDialog target;

  @UiThread
  public MultiSpecificationJiaDialog_ViewBinding(final MultiSpecificationJiaDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws right away, with the quoted field name in
    // the message.
    target.rvMulti = Utils.findRequiredViewAsType(source, R.id.rv_multi, "field 'rvMulti'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSpecificationJiaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a repeat call fails the check above.
    this.target = null;

    target.rvMulti = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
