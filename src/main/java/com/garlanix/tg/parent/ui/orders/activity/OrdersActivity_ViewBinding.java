/*
 * Sets OrdersActivity's toolbar, tablayout and viewpager fields from views found under a root
 * view, and unbind sets them back to null. Each lookup is required, so a missing id or a view of
 * another type makes construction fail rather than leave a null field.
 */
package com.garlanix.tg.parent.ui.orders.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of OrdersActivity's layout to its fields, and clears them in unbind.
 */
public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // With no root given, the search covers the whole window through its decor view, so the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, so the fields are nulled at most once.
    this.target = null;

    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
