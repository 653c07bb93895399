/*
 * ButterKnife binding for ChildManageFragment. The constructor writes the title, toolbar, recycler
 * and swipe-refresh views into the fragment's fields and makes the add-child view call
 * onViewClicked. unbind nulls the fields, detaches that listener and forbids any later unbind. The
 * tapped view is held in a field purely so unbind can detach its listener.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of ChildManageFragment's layout to its fields and click handlers, and clears them in unbind.
 */
public class ChildManageFragment_ViewBinding implements Unbinder {
  private ChildManageFragment target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View viewTvAddChild;

  @UiThread
  public ChildManageFragment_ViewBinding(final ChildManageFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // Required lookup: if tv_add_child is missing, this throws an error that names onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_add_child, "method 'onViewClicked'");
    viewTvAddChild = view;
    // Debounced: taps arriving before the listener re-enables itself are dropped, so one quick
    // double tap yields a single onViewClicked.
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
    ChildManageFragment target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;

    // The listener captures the fragment, so it is detached before the view reference is released.
    viewTvAddChild.setOnClickListener(null);
    viewTvAddChild = null;
  }
}
