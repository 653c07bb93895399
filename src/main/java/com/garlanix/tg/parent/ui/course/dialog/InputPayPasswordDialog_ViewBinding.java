/*
 * Connects InputPayPasswordDialog's annotated fields and click handler to the views in its layout,
 * and removes those connections again. The constructor finds each view by id, assigns it to the
 * dialog's field, and routes taps on the close and pay-tips views to onViewClicked. unbind sets
 * those fields and listeners back to null, and a second call throws.
 */
package com.garlanix.tg.parent.ui.course.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class InputPayPasswordDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as released.
   */
  private InputPayPasswordDialog target;

  private View imgCloseView;
  private View payTipsView;

  @UiThread
  public InputPayPasswordDialog_ViewBinding(InputPayPasswordDialog target) {
    // Searches the window's decor view, so the content view must already be set; the dialog binds
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPayPasswordDialog_ViewBinding(final InputPayPasswordDialog target, View source) {
    this.target = target;

    // Each lookup needs its view to exist with the given type; if it is missing, binding fails and
    // the message names the field.
    target.mAuthCode1 = Utils.findRequiredViewAsType(source, R.id.edit_auth_code_1, "field 'mAuthCode1'", EditText.class);
    target.mAuthCode2 = Utils.findRequiredViewAsType(source, R.id.edit_auth_code_2, "field 'mAuthCode2'", EditText.class);
    target.mAuthCode3 = Utils.findRequiredViewAsType(source, R.id.edit_auth_code_3, "field 'mAuthCode3'", EditText.class);
    target.mAuthCode4 = Utils.findRequiredViewAsType(source, R.id.edit_auth_code_4, "field 'mAuthCode4'", EditText.class);
    target.mAuthCode5 = Utils.findRequiredViewAsType(source, R.id.edit_auth_code_5, "field 'mAuthCode5'", EditText.class);
    target.mAuthCode6 = Utils.findRequiredViewAsType(source, R.id.edit_auth_code_6, "field 'mAuthCode6'", EditText.class);
    target.errorTipsTv = Utils.findRequiredViewAsType(source, R.id.pay_error_tips, "field 'errorTipsTv'", TextView.class);
    target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmountTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // Both clickable views share one handler, and onViewClicked tells them apart by view id; the
    // debouncing wrapper ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tips, "method 'onViewClicked'");
    payTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPayPasswordDialog target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener views after they were
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthCode1 = null;
    target.mAuthCode2 = null;
    target.mAuthCode3 = null;
    target.mAuthCode4 = null;
    target.mAuthCode5 = null;
    target.mAuthCode6 = null;
    target.errorTipsTv = null;
    target.payAmountTv = null;

    // Removing the listeners lets the views stop holding references to the dialog through the
    // anonymous handlers.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    payTipsView.setOnClickListener(null);
    payTipsView = null;
  }
}
