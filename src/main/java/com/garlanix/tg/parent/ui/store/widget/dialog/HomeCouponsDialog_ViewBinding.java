/*
 * Binds the views of a HomeCouponsDialog to its fields and routes taps on the exit image to the
 * dialog's onViewClicked(). The constructor does all the binding, and unbind() undoes it. Each
 * lookup throws if its id is missing from the source view or the view has the wrong type. unbind()
 * may run only once per binding.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class HomeCouponsDialog_ViewBinding implements Unbinder {
  private HomeCouponsDialog target;

  /**
   * Holds the exit view so unbind() can still clear its listener after the dialog's own field has
   * been set to null.
   */
  private View viewIvCouponsExit;

  @UiThread
  public HomeCouponsDialog_ViewBinding(HomeCouponsDialog target) {
    // Looks up views in the window's decor view, so the dialog's content must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCouponsDialog_ViewBinding(final HomeCouponsDialog target, View source) {
    this.target = target;

    target.rvCouponsList = Utils.findRequiredViewAsType(source, R.id.rv_coupons_list, "field 'rvCouponsList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_coupons_exit, "field 'ivCouponsExit' and method 'onViewClicked'");
    target.ivCouponsExit = Utils.castView(view, R.id.iv_coupons_exit, "field 'ivCouponsExit'", ImageView.class);
    viewIvCouponsExit = view;
    // The debouncing listener ignores a second tap while the first is still pending, so a quick
    // double tap closes the dialog through one onViewClicked() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    target.mBgCoupon = Utils.findRequiredViewAsType(source, R.id.bg_coupon, "field 'mBgCoupon'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeCouponsDialog target = this.target;
    // A null target means the binding was already cleared, so a second unbind() fails here instead
    // of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCouponsList = null;
    target.ivCouponsExit = null;
    target.llCoupons = null;
    target.mBgCoupon = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    viewIvCouponsExit.setOnClickListener(null);
    viewIvCouponsExit = null;
  }
}
