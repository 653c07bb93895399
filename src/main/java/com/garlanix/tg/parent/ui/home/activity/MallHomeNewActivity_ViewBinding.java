/*
 * Looks up the views a MallHomeNewActivity needs inside a root view, stores them in the activity's
 * fields, and routes clicks on the back and screen views to its onViewClick. The one-argument
 * constructor searches the window's decor view, and the two-argument one does the work for any
 * root. unbind reverses every step: it nulls the activity fields, detaches both click listeners
 * and drops its own references. Each binding object can be unbound once, because target is cleared
 * on the first call.
 */
package com.garlanix.tg.parent.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.banner.Banner;

public class MallHomeNewActivity_ViewBinding implements Unbinder {
  private MallHomeNewActivity target;

  /**
   * Kept so unbind can detach the listener set on the back view.
   */
  private View imgBackView;

  /**
   * Kept so unbind can detach the listener set on the screen view.
   */
  private View tvScreenView;

  @UiThread
  public MallHomeNewActivity_ViewBinding(MallHomeNewActivity target) {
    // Searches the whole window, so the activity's content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallHomeNewActivity_ViewBinding(final MallHomeNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has a
    // different type; the quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.rvShopRecommend = Utils.findRequiredViewAsType(source, R.id.rv_shop_recommend, "field 'rvShopRecommend'", RecyclerView.class);
    // The same local variable is reused for both click views; the field assignment right after it
    // keeps each one for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClick gets one call per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClick'");
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHomeNewActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvTag = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.tvNull = null;
    target.rvShop = null;
    target.rvShopRecommend = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
