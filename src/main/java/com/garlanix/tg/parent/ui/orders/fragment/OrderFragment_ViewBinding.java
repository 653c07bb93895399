/*
 * Sets OrderFragment's mSwipeRecyclerView from the view with id recycler_view under the given
 * root, and unbind nulls it again. The lookup is required, so a missing or differently typed view
 * makes the constructor fail, and unbind works once and throws on a second call.
 */
package com.garlanix.tg.parent.ui.orders.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;

/**
 * Binds the views of OrderFragment's layout to its fields, and clears them in unbind.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRecyclerView = null;
  }
}
