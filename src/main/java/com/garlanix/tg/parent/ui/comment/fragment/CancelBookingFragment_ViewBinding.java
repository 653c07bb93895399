/*
 * Wires CancelBookingFragment's toolbar and recycler view into its fields, and routes
 * confirm-button taps to target.onViewClicked(). unbind nulls the fields and takes the listener
 * off the confirm button, which is held only for that purpose.
 */
package com.garlanix.tg.parent.ui.comment.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of CancelBookingFragment's layout to its fields and click handlers, and clears them in unbind.
 */
public class CancelBookingFragment_ViewBinding implements Unbinder {
  private CancelBookingFragment target;

  private View viewBtnConfirm;

  @UiThread
  public CancelBookingFragment_ViewBinding(final CancelBookingFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The confirm button is looked up only for its click handler; unlike the toolbar and the list,
    // no field of the fragment receives it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing the fields twice.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
