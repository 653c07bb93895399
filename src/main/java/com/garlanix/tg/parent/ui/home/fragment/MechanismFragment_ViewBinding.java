/*
 * Binds the fragment's views to its fields from the inflated layout and wires the filter row's
 * click to onViewClicked, while unbind clears every one of those fields. Each lookup is required,
 * so a layout missing any of these ids fails in the constructor instead of leaving a null field.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.store.widget.filter.HomeCourseFilterLayout;

public class MechanismFragment_ViewBinding implements Unbinder {
  private MechanismFragment target;

  /**
   * Kept so unbind can remove the click listener from this view after the fragment's own field is
   * cleared.
   */
  private View llFilterView;

  @UiThread
  public MechanismFragment_ViewBinding(final MechanismFragment target, View source) {
    this.target = target;

    View view;
    target.tvExplosion = Utils.findRequiredViewAsType(source, R.id.tv_explosion, "field 'tvExplosion'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBao = Utils.findRequiredViewAsType(source, R.id.ll_bao, "field 'llBao'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.mCourseFilterLayout = Utils.findRequiredViewAsType(source, R.id.home_course_filter, "field 'mCourseFilterLayout'", HomeCourseFilterLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanismFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplosion = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.llFilter = null;
    target.llBao = null;
    target.nestedScrollView = null;
    target.viewLine = null;
    target.llTop = null;
    target.mCourseFilterLayout = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
  }
}
