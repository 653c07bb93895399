/*
 * ButterKnife binding for OnlineCourseLiveActivity. The constructor looks up the menu and title
 * TextViews and routes clicks on the back and close views to onViewClicked; unbind reverses this.
 * The two click views are held in fields only so unbind can detach their listeners.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class OnlineCourseLiveActivity_ViewBinding implements Unbinder {
  private OnlineCourseLiveActivity target;

  private View ivBackView;

  private View ivCloseView;

  @UiThread
  public OnlineCourseLiveActivity_ViewBinding(OnlineCourseLiveActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineCourseLiveActivity_ViewBinding(final OnlineCourseLiveActivity target, View source
  ) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or has another type, so layout edits
    // must keep these ids and types.
    target.mTvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'mTvMenu'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineCourseLiveActivity target = this.target;
    // target is cleared just below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMenu = null;
    target.mTvTitle = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
