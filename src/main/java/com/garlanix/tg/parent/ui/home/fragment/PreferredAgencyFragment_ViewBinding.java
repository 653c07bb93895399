/*
 * Fills PreferredAgencyFragment's bound view fields from the inflated source view and sends clicks
 * on tv_search and iv_cancel to onViewClick. unbind undoes this: it nulls the fields and removes
 * the two click listeners, and it can run only once per binding.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.store.widget.filter.HomeCourseFilterLayout;

public class PreferredAgencyFragment_ViewBinding implements Unbinder {
  private PreferredAgencyFragment target;

  /**
   * Holds the tv_search view so unbind can remove its listener.
   */
  private View view7f0a0d6a;

  /**
   * Holds the iv_cancel view for the same reason.
   */
  private View view7f0a0416;

  @UiThread
  public PreferredAgencyFragment_ViewBinding(final PreferredAgencyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type,
    // using the quoted field name in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mCourseFilterLayout = Utils.findRequiredViewAsType(source, R.id.home_course_filter, "field 'mCourseFilterLayout'", HomeCourseFilterLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    view7f0a0d6a = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    view7f0a0416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferredAgencyFragment target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llTop = null;
    target.mCourseFilterLayout = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.mSwipeRefreshLayout = null;
    target.mSearch = null;

    // Removing the listeners keeps the views from holding the fragment through onViewClick after
    // unbinding.
    view7f0a0d6a.setOnClickListener(null);
    view7f0a0d6a = null;
    view7f0a0416.setOnClickListener(null);
    view7f0a0416 = null;
  }
}
