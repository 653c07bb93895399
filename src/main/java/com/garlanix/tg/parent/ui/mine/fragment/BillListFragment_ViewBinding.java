/*
 * Binds BillListFragment's toolbar and the swipe recycler view for bills by id with ButterKnife,
 * and unbind sets both fields back to null. Nothing is wired to events here. A missing id or wrong
 * view type throws IllegalStateException when the binding is built, and calling unbind twice
 * throws too.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;

public class BillListFragment_ViewBinding implements Unbinder {
  private BillListFragment target;

  @UiThread
  public BillListFragment_ViewBinding(BillListFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRecyclerBills = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_bills, "field 'mSwipeRecyclerBills'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSwipeRecyclerBills = null;
  }
}
