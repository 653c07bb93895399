/*
 * Binds the ll_select_btn view of a SelectCouponsFragment: the constructor finds it in the root
 * view, stores it in the fragment's llSelectBtn field and routes its clicks to onViewClicked
 * through a debouncing listener. unbind reverses this once, nulling the field and detaching the
 * listener.
 */
package com.garlanix.tg.parent.ui.coupons.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class SelectCouponsFragment_ViewBinding implements Unbinder {
  private SelectCouponsFragment target;

  private View viewLlSelectBtn;

  @UiThread
  public SelectCouponsFragment_ViewBinding(final SelectCouponsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_btn, "field 'llSelectBtn' and method 'onViewClicked'");
    target.llSelectBtn = Utils.castView(view, R.id.ll_select_btn, "field 'llSelectBtn'", LinearLayout.class);
    viewLlSelectBtn = view;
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
    SelectCouponsFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectBtn = null;

    viewLlSelectBtn.setOnClickListener(null);
    viewLlSelectBtn = null;
  }
}
