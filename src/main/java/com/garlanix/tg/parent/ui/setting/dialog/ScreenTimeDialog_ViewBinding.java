/*
 * Wires ScreenTimeDialog's five buttons. The four option buttons are stored in the dialog's
 * fields, and all five send clicks to onViewClicked with the clicked view, which the dialog
 * switches on by id. unbind reverses this by clearing the fields and listeners, and it can succeed
 * only once per binding.
 */
package com.garlanix.tg.parent.ui.setting.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ScreenTimeDialog_ViewBinding implements Unbinder {
  private ScreenTimeDialog target;

  /**
   * Each button is kept here so unbind can remove its listener after the dialog's fields are
   * cleared.
   */
  private View btnNeverView;

  private View btn20View;

  private View btn30View;

  private View btn50View;

  private View btnCancelView;

  @UiThread
  public ScreenTimeDialog_ViewBinding(ScreenTimeDialog target) {
    // Searches from the window's decor view, so setContentView must run first; onCreate calls
    // ButterKnife.bind after it in that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenTimeDialog_ViewBinding(final ScreenTimeDialog target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup throws with a message naming this field and
    // method instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_btn_never, "field 'tvBtnNever' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and reports the same field name if it is
    // not.
    target.tvBtnNever = Utils.castView(view, R.id.tv_btn_never, "field 'tvBtnNever'", TextView.class);
    btnNeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell by id which button was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_20, "field 'tvBtn20' and method 'onViewClicked'");
    target.tvBtn20 = Utils.castView(view, R.id.tv_btn_20, "field 'tvBtn20'", TextView.class);
    btn20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_30, "field 'tvBtn30' and method 'onViewClicked'");
    target.tvBtn30 = Utils.castView(view, R.id.tv_btn_30, "field 'tvBtn30'", TextView.class);
    btn30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_50, "field 'tvBtn50' and method 'onViewClicked'");
    target.tvBtn50 = Utils.castView(view, R.id.tv_btn_50, "field 'tvBtn50'", TextView.class);
    btn50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel has no field in the dialog, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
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
    ScreenTimeDialog target = this.target;
    // Clearing target first makes any second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnNever = null;
    target.tvBtn20 = null;
    target.tvBtn30 = null;
    target.tvBtn50 = null;

    btnNeverView.setOnClickListener(null);
    btnNeverView = null;
    btn20View.setOnClickListener(null);
    btn20View = null;
    btn30View.setOnClickListener(null);
    btn30View = null;
    btn50View.setOnClickListener(null);
    btn50View = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
