/*
 * Binds the dialog's six view fields and its two click targets from a root view, and clears them
 * again in unbind. Both clicks go to onViewClicked through debouncing listeners, so rapid repeat
 * taps are dropped.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseListDialog_ViewBinding implements Unbinder {
  private CourseListDialog target;

  private View tvCourseSignView;

  private View maskView;

  @UiThread
  public CourseListDialog_ViewBinding(CourseListDialog target) {
    // Looks views up in the window's decor view, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListDialog_ViewBinding(final CourseListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", LinearLayout.class);
    target.tvCourseFee = Utils.findRequiredViewAsType(source, R.id.tv_course_fee, "field 'tvCourseFee'", TextView.class);
    target.mCourseIndicator = Utils.findRequiredViewAsType(source, R.id.course_indicator, "field 'mCourseIndicator'", MagicIndicator.class);
    target.mLlCourseAttribute = Utils.findRequiredViewAsType(source, R.id.ll_course_attribute, "field 'mLlCourseAttribute'", LinearLayout.class);
    target.llAllowance = Utils.findRequiredViewAsType(source, R.id.ll_allowance, "field 'llAllowance'", LinearLayout.class);
    target.tvAllowanceTip = Utils.findRequiredViewAsType(source, R.id.tv_allowance_tip, "field 'tvAllowanceTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_course_sign, "method 'onViewClicked'");
    tvCourseSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mask, "method 'onViewClicked'");
    maskView = view;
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
    CourseListDialog target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
    target.tvCourseFee = null;
    target.mCourseIndicator = null;
    target.mLlCourseAttribute = null;
    target.llAllowance = null;
    target.tvAllowanceTip = null;

    // Removing the listeners drops their references to the dialog.
    tvCourseSignView.setOnClickListener(null);
    tvCourseSignView = null;
    maskView.setOnClickListener(null);
    maskView = null;
  }
}
