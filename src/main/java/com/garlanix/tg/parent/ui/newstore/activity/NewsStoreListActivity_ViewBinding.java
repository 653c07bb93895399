/*
 * Looks up the store list views in a root view and assigns them to the activity's fields, and
 * unbind clears those fields again. The one-argument constructor uses the window's decor view as
 * that root. Every lookup is required, so a missing id or a view of another type fails at bind
 * time with the named field in the message.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;

/**
 * Binds the store list views: the loading layout, the list and the toolbar with its title and
 * divider.
 */
public class NewsStoreListActivity_ViewBinding implements Unbinder {
  private NewsStoreListActivity target;

  @UiThread
  public NewsStoreListActivity_ViewBinding(NewsStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsStoreListActivity_ViewBinding(NewsStoreListActivity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    // The divider is kept as a plain View, with no type check.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsStoreListActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rvStore = null;
    target.toolbar = null;
    target.txtToolbarTitle = null;
    target.toolbarDivider = null;
  }
}
