/*
 * Binds GroupListFragment's toolbar and group ListView from the root view. unbind nulls both
 * fields and fails on a second call.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding of GroupListFragment: the constructor looks up the views, and
 * unbind reverses it.
 */
public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  @UiThread
  public GroupListFragment_ViewBinding(GroupListFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Throws with the field name if group_list_view is missing or is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.group_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListFragment target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mListView = null;
  }
}
