/*
 * Connects the popup's annotated fields to views found by id in the inflated layout and routes
 * taps on the background and the four options to onViewClicked. The constructor does all the
 * wiring at once; unbind undoes it and may run only once, since it throws when the target is
 * already cleared.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class HomeFilterPopupWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private HomeFilterPopupWindow target;

  /**
   * Kept apart from the target's fields so unbind can still remove the click listeners after those
   * fields are nulled.
   */
  private View viewBgView;

  private View tvFilterView;

  private View tvFilter1View;

  private View tvFilter2View;

  private View tvFilter3View;

  @UiThread
  public HomeFilterPopupWindow_ViewBinding(final HomeFilterPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onViewClicked'");
    target.viewBg = view;
    viewBgView = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    // castView also checks that the found view is a TextView, failing with the description
    // otherwise.
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_1, "field 'tvFilter1' and method 'onViewClicked'");
    target.tvFilter1 = Utils.castView(view, R.id.tv_filter_1, "field 'tvFilter1'", TextView.class);
    tvFilter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_2, "field 'tvFilter2' and method 'onViewClicked'");
    target.tvFilter2 = Utils.castView(view, R.id.tv_filter_2, "field 'tvFilter2'", TextView.class);
    tvFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_3, "field 'tvFilter3' and method 'onViewClicked'");
    target.tvFilter3 = Utils.castView(view, R.id.tv_filter_3, "field 'tvFilter3'", TextView.class);
    tvFilter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only looked up; the options container gets no click listener.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFilterPopupWindow target = this.target;
    // Stops a second unbind, which would otherwise reach the view references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.tvFilter = null;
    target.tvFilter1 = null;
    target.tvFilter2 = null;
    target.tvFilter3 = null;
    target.llFilter = null;

    // Listeners are removed before the references are dropped so these views stop calling into the
    // popup.
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvFilter1View.setOnClickListener(null);
    tvFilter1View = null;
    tvFilter2View.setOnClickListener(null);
    tvFilter2View = null;
    tvFilter3View.setOnClickListener(null);
    tvFilter3View = null;
  }
}
