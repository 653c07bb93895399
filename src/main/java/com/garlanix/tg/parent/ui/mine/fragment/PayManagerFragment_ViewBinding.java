/*
 * Binds the toolbar, the verification-state text and three tappable rows of the payment-settings
 * layout to PayManagerFragment. All three rows send taps to the fragment's single onClick, which
 * must tell them apart by the view it receives. The row views are also kept here so unbind can
 * detach their listeners before dropping them. A second unbind throws because the target is
 * already null.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class PayManagerFragment_ViewBinding implements Unbinder {
  private PayManagerFragment target;

  /**
   * The three row views are held only to remove their listeners in unbind; of the three, only the
   * real-name row is also exposed on the fragment.
   */
  private View rlRealnameVerifyView;

  private View rlChangePasswordView;

  private View rlResetPasswordView;

  @UiThread
  public PayManagerFragment_ViewBinding(final PayManagerFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.verifyStateTv = Utils.findRequiredViewAsType(source, R.id.tv_verify_state, "field 'verifyStateTv'", TextView.class);
    // The lookup is untyped so the same view can both be stored on the fragment and get a
    // listener; castView then checks its type against View.
    view = Utils.findRequiredView(source, R.id.rl_realname_verify, "field 'realnameVerifyV' and method 'onClick'");
    target.realnameVerifyV = Utils.castView(view, R.id.rl_realname_verify, "field 'realnameVerifyV'", View.class);
    rlRealnameVerifyView = view;
    // The debouncing listener collapses rapid repeat taps before it forwards the tapped view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'onClick'");
    rlChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset_password, "method 'onClick'");
    rlResetPasswordView = view;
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
    PayManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.verifyStateTv = null;
    target.realnameVerifyV = null;

    // Listeners are cleared before the references go, so the rows stop calling into a fragment
    // whose fields were just nulled.
    rlRealnameVerifyView.setOnClickListener(null);
    rlRealnameVerifyView = null;
    rlChangePasswordView.setOnClickListener(null);
    rlChangePasswordView = null;
    rlResetPasswordView.setOnClickListener(null);
    rlResetPasswordView = null;
  }
}
