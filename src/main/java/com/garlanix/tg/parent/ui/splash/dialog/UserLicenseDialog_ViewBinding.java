/*
 * Connects UserLicenseDialog's annotated field and click handler to its views. The constructor
 * looks up the message TextView and both buttons under a root view and routes both buttons to the
 * dialog's single onClick. unbind reverses this once.
 */
package com.garlanix.tg.parent.ui.splash.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class UserLicenseDialog_ViewBinding implements Unbinder {
  private UserLicenseDialog target;

  /**
   * Holds the negative button so that unbind can remove its listener.
   */
  private View view7f0a0bc9;

  /**
   * Holds the positive button so that unbind can remove its listener.
   */
  private View view7f0a0bca;

  @UiThread
  public UserLicenseDialog_ViewBinding(UserLicenseDialog target) {
    // Uses the dialog window's decor view as the root, so it must run after setContentView;
    // onCreate calls bind in that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLicenseDialog_ViewBinding(final UserLicenseDialog target, View source) {
    this.target = target;

    View view;
    target.mTvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'mTvDialogMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "method 'onClick'");
    view7f0a0bc9 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap cannot dismiss the
    // dialog and then notify the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_positive, "method 'onClick'");
    view7f0a0bca = view;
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
    UserLicenseDialog target = this.target;
    // target is cleared below, so a second unbind call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogMessage = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // the dialog through their callbacks.
    view7f0a0bc9.setOnClickListener(null);
    view7f0a0bc9 = null;
    view7f0a0bca.setOnClickListener(null);
    view7f0a0bca = null;
  }
}
