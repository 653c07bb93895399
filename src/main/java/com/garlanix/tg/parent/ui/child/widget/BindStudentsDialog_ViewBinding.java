/*
 * Attaches BindStudentsDialog's three text views from an inflated layout to the dialog's fields,
 * and detaches them again when unbind is called. No click listener is registered here, so any taps
 * are handled by the dialog itself.
 */
package com.garlanix.tg.parent.ui.child.widget;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of BindStudentsDialog's layout to its fields and click handlers, and clears them in unbind.
 */
public class BindStudentsDialog_ViewBinding implements Unbinder {
  private BindStudentsDialog target;

  @UiThread
  public BindStudentsDialog_ViewBinding(final BindStudentsDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, so a
    // layout change fails at bind time rather than leaving a null field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindStudentsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvConfirm = null;
    target.tvCancel = null;
  }
}
