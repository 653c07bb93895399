/*
 * Connects the search list fragment to its layout. The constructor looks up the filter layout,
 * search field and delete button and assigns them to the fragment's fields. It also routes clicks
 * on the delete, search and back views to onViewClick. unbind reverses all of this, and must be
 * called only once per binding.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.mooc.widget.OnlineCourseFilterLayout;

public class OnlineCourseSearchListFragment_ViewBinding implements Unbinder {
  private OnlineCourseSearchListFragment target;

  private View flDeleteView;

  private View searchView;

  private View backView;

  @UiThread
  public OnlineCourseSearchListFragment_ViewBinding(final OnlineCourseSearchListFragment target,
      View source) {
    this.target = target;

    View view;
    // These are required lookups: if an id is missing from the inflated layout, the lookup fails
    // at bind time instead of leaving a null field to fail later.
    target.mOnlineCourseFilterLayout = Utils.findRequiredViewAsType(source, R.id.online_course_filter, "field 'mOnlineCourseFilterLayout'", OnlineCourseFilterLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    // The delete view both fills a field and receives clicks, so one lookup serves both and the
    // view is kept in flDeleteView for unbinding.
    view = Utils.findRequiredView(source, R.id.fl_delete, "field 'mFlDelete' and method 'onViewClick'");
    target.mFlDelete = Utils.castView(view, R.id.fl_delete, "field 'mFlDelete'", FrameLayout.class);
    flDeleteView = view;
    // A debouncing listener ignores a second click that lands while the first is still being
    // handled, which guards against double searches or double back presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onViewClick'");
    backView = view;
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
    OnlineCourseSearchListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released after the
    // fragment's views are destroyed.
    target.mOnlineCourseFilterLayout = null;
    target.mSearch = null;
    target.mFlDelete = null;

    // Removing the listeners stops the views from keeping this binding, and through it the
    // fragment, alive.
    flDeleteView.setOnClickListener(null);
    flDeleteView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
