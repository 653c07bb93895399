/*
 * Binds DeleteGroupContactFragment's five view fields with ButterKnife. The constructor looks up
 * each required view by id in the source view and assigns it to the matching field. unbind then
 * clears the same fields and drops the fragment reference.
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

public class DeleteGroupContactFragment_ViewBinding implements Unbinder {
  private DeleteGroupContactFragment target;

  @UiThread
  public DeleteGroupContactFragment_ViewBinding(DeleteGroupContactFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or a view of the wrong type fails with an
    // exception naming the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'mListView'", ListView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteGroupContactFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.layoutEmpty = null;
    target.mListView = null;
    target.mSidebar = null;
    target.mTvShowchar = null;
  }
}
