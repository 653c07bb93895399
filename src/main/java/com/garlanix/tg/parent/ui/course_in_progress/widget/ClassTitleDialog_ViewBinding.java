/*
 * Fills the dialog's list and cancel-text fields from its inflated layout when constructed, and
 * clears them again in unbind.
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
 * Binds the views of ClassTitleDialog and routes its clicks (ButterKnife form, kept by hand).
 */
public class ClassTitleDialog_ViewBinding implements Unbinder {
  private ClassTitleDialog target;

  @UiThread
  public ClassTitleDialog_ViewBinding(final ClassTitleDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once, naming the quoted field, when the id is absent or its view is of
    // another type, so a layout change breaks here rather than later.
    target.rvClassTitle = Utils.findRequiredViewAsType(source, R.id.rv_class_title, "field 'rvClassTitle'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTitleDialog target = this.target;
    // A second unbind throws, because target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassTitle = null;
    target.tvCancel = null;
  }
}
