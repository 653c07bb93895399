/*
 * Connects a SelectChildDialog to its layout by filling the RecyclerView field by id. It sends
 * clicks from the cancel, confirm and both add-child views to the dialog's single onClick method,
 * which branches on the view id. Each listener is a DebouncingOnClickListener, so taps repeated in
 * quick succession are dropped. unbind clears the list field and removes all four listeners, and a
 * second call throws IllegalStateException.
 */
package com.garlanix.tg.parent.ui.mooc.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class SelectChildDialog_ViewBinding implements Unbinder {
  private SelectChildDialog target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131364809;

  private View view2131364810;

  private View view2131364582;

  private View view2131362813;

  @UiThread
  public SelectChildDialog_ViewBinding(SelectChildDialog target) {
    // Looks views up from the window's decor view, so the layout must already be set on the
    // dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChildDialog_ViewBinding(final SelectChildDialog target, View source) {
    this.target = target;

    View view;
    // The list view is required; a layout without it throws here instead of leaving mChildList
    // null for initEventAndData.
    target.mChildList = Utils.findRequiredViewAsType(source, R.id.child_list, "field 'mChildList'", RecyclerView.class);
    // Cancel and confirm share the dialog's onClick handler, which distinguishes them by view id.
    view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "method 'onClick'");
    view2131364809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_positive, "method 'onClick'");
    view2131364810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text and image add-child views both route to the same case in onClick, so either one
    // opens the add-child screen.
    view = Utils.findRequiredView(source, R.id.tv_add_children, "method 'onClick'");
    view2131364582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_children, "method 'onClick'");
    view2131362813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChildDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup makes a repeated unbind fail fast instead of clearing the
    // same views twice.
    this.target = null;

    target.mChildList = null;

    // Each listener is set to null before its field is cleared, so the views stop referring to the
    // dialog.
    view2131364809.setOnClickListener(null);
    view2131364809 = null;
    view2131364810.setOnClickListener(null);
    view2131364810 = null;
    view2131364582.setOnClickListener(null);
    view2131364582 = null;
    view2131362813.setOnClickListener(null);
    view2131362813 = null;
  }
}
