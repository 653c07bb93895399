/*
 * ButterKnife binding for ChildListFragment. The constructor fills the recycler, toolbar, title
 * and swipe-refresh fields from the root view and wires the add-child text to onViewClicked.
 * unbind clears those fields and removes the click listener. The clickable view is kept in a field
 * so unbind can reach it, and a second unbind throws.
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
 * Binds the views of ChildListFragment's layout to its fields and click handlers, and clears them in unbind.
 */
public class ChildListFragment_ViewBinding implements Unbinder {
  private ChildListFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewTxtAddChild;

  @UiThread
  public ChildListFragment_ViewBinding(final ChildListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // Required lookup: a missing view throws, with the handler method named in the message.
    view = Utils.findRequiredView(source, R.id.txt_add_child, "method 'onViewClicked'");
    viewTxtAddChild = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself after the current
    // click, so a quick double tap calls onViewClicked only once.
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
    ChildListFragment target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mSwipeRefresh = null;

    // The anonymous listener holds the fragment, so it is removed here before the view reference
    // is dropped.
    viewTxtAddChild.setOnClickListener(null);
    viewTxtAddChild = null;
  }
}
