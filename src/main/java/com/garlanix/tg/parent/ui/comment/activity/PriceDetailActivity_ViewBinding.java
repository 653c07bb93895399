/*
 * Connects PriceDetailActivity's toolbar and four price text views to its fields, and sends taps
 * on the pay button to target.onViewClicked(). unbind reverses both steps. The pay button is kept
 * in viewBtnPay only so that unbind can remove its listener.
 */
package com.garlanix.tg.parent.ui.comment.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of PriceDetailActivity's layout to its fields and click handlers, and clears them in unbind.
 */
public class PriceDetailActivity_ViewBinding implements Unbinder {
  private PriceDetailActivity target;

  private View viewBtnPay;

  @UiThread
  public PriceDetailActivity_ViewBinding(final PriceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCourse = Utils.findRequiredViewAsType(source, R.id.txt_course, "field 'txtCourse'", TextView.class);
    target.txtFood = Utils.findRequiredViewAsType(source, R.id.txt_food, "field 'txtFood'", TextView.class);
    target.txtSafety = Utils.findRequiredViewAsType(source, R.id.txt_safety, "field 'txtSafety'", TextView.class);
    target.txtPriceSum = Utils.findRequiredViewAsType(source, R.id.txt_price_sum, "field 'txtPriceSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewBtnPay = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so one tap
    // calls onViewClicked once.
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
    PriceDetailActivity target = this.target;
    // A second unbind throws because target is already null, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtCourse = null;
    target.txtFood = null;
    target.txtSafety = null;
    target.txtPriceSum = null;

    // Clearing the listener breaks the chain from view to anonymous listener to target, so the
    // button no longer keeps the activity reachable.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
