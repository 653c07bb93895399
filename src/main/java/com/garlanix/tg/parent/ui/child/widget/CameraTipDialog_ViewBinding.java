/*
 * Connects the camera tip dialog's dismiss view to the dialog's onViewClicked and undoes that link
 * on unbind. It looks up the required view by id, keeps it, and attaches a debouncing click
 * listener. unbind clears that listener and the references.
 */
package com.garlanix.tg.parent.ui.child.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class CameraTipDialog_ViewBinding implements Unbinder {
  private CameraTipDialog target;

  private View tvCameraTipDismiss;

  /**
   * Searches the window's decor view, so the dialog's content view must already be set.
   */
  @UiThread
  public CameraTipDialog_ViewBinding(CameraTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraTipDialog_ViewBinding(final CameraTipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_camera_tip_dismiss is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_camera_tip_dismiss, "method 'onViewClicked'");
    tvCameraTipDismiss = view;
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
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCameraTipDismiss.setOnClickListener(null);
    tvCameraTipDismiss = null;
  }
}
