/*
 * Connects ContactFragment to its views: the toolbar, the list, the floating letter text, the side
 * letter bar and the empty-state layout. It also routes the search button's debounced click to
 * target.onViewClicked with the clicked view. unbind, to be called once, nulls the five fields and
 * removes the listener.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.view.SideBar;

/**
 * ButterKnife binding of ContactFragment: the constructor looks up the views and wires the clicks, and
 * unbind reverses it.
 */
public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Held only so unbind can detach the listener it set.
   */
  private View btnSearchView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'mListView'", ListView.class);
    target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so the handler can tell by its id which button fired.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mListView = null;
    target.mTvShowchar = null;
    target.mSidebar = null;
    target.layoutEmpty = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
