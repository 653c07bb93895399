/*
 * Butter Knife binding that fills the fragment's five @BindView fields from the inflated layout
 * and later clears them. The constructor looks up each id in source and fails when a view is
 * missing or has the wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.view.SideBar;

public class AddGroupContactFragment_ViewBinding implements Unbinder {
  private AddGroupContactFragment target;

  @UiThread
  public AddGroupContactFragment_ViewBinding(AddGroupContactFragment target, View source) {
    this.target = target;

    // Each description string names the field, so the error for a missing view points to it.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'mListView'", ListView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupContactFragment target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.layoutEmpty = null;
    target.mListView = null;
    target.mSidebar = null;
    target.mTvShowchar = null;
  }
}
