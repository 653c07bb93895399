/*
 * Connects a ChooseACourseFragment to its inflated view. The constructor looks up the list, the
 * refresh layout and the empty-state layout by id and stores them in the fragment's fields. It
 * also routes clicks on the back image to onViewClicked through a debouncing listener. unbind
 * reverses all of this and may run only once.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ChooseACourseFragment_ViewBinding implements Unbinder {
  private ChooseACourseFragment target;

  private View view2131362709;

  @UiThread
  public ChooseACourseFragment_ViewBinding(final ChooseACourseFragment target, View source) {
    this.target = target;

    View view;
    target.rvChooseACourse = Utils.findRequiredViewAsType(source, R.id.rv_choose_a_course, "field 'rvChooseACourse'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    // The back view is kept in view2131362709 so that unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131362709 = view;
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
    ChooseACourseFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChooseACourse = null;
    target.swipeRefreshLayout = null;
    target.llNull = null;

    view2131362709.setOnClickListener(null);
    view2131362709 = null;
  }
}
