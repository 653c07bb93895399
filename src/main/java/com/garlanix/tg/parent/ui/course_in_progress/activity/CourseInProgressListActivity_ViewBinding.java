/*
 * Binds the course-in-progress list activity's views and routes five clickable views to its
 * onViewClicked handler. The constructor finds each view by id under one root, sets the typed
 * fields and attaches a debouncing listener wherever a click is bound. It keeps every clickable
 * view in a Click field. unbind clears the activity's fields and then those listeners, and may run
 * only once.
 */
package com.garlanix.tg.parent.ui.course_in_progress.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class CourseInProgressListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null then marks the bindings as cleared.
   */
  private CourseInProgressListActivity target;

  /**
   * Held only so unbind can detach the listeners. Each of these views is also assigned to an
   * activity field.
   */
  private View tvRenewClick;
  private View llCheckAllClick;
  private View imgBackClick;
  private View tvCancelSelectClick;
  private View llSemesterClick;

  @UiThread
  public CourseInProgressListActivity_ViewBinding(CourseInProgressListActivity target) {
    // Looks up from the decor view, so setContentView must have run before binding or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseInProgressListActivity_ViewBinding(final CourseInProgressListActivity target, View source) {
    this.target = target;

    // Required lookups throw an IllegalStateException naming the quoted field if the id is missing
    // under source or the view has another class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvProgressList = Utils.findRequiredViewAsType(source, R.id.rv_progress_list, "field 'rvProgressList'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    // Found untyped first, so the one View can be cast for tvRenew, stored for unbind and given a
    // listener that forwards to onViewClicked.
    View view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onViewClicked'");
    target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    tvRenewClick = view;
    // After one click, further clicks on debouncing views are dropped until a posted runnable
    // re-enables them, so a double tap forwards only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onViewClicked'");
    target.llCheckAll = Utils.castView(view, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
    llCheckAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivCheckAll is bound as a field only and gets no listener of its own.
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_select, "field 'tvCancelSelect' and method 'onViewClicked'");
    target.tvCancelSelect = Utils.castView(view, R.id.tv_cancel_select, "field 'tvCancelSelect'", TextView.class);
    tvCancelSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSemesterAll is only a field; llSemester below is the clickable one.
    target.llSemesterAll = Utils.findRequiredViewAsType(source, R.id.ll_semester_all, "field 'llSemesterAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_semester, "field 'llSemester' and method 'onViewClicked'");
    target.llSemester = Utils.castView(view, R.id.ll_semester, "field 'llSemester'", LinearLayout.class);
    llSemesterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvSemester = Utils.findRequiredViewAsType(source, R.id.tv_semester, "field 'tvSemester'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInProgressListActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the order they were assigned, so the activity no longer holds the
    // views.
    target.swipeRefreshLayout = null;
    target.rvProgressList = null;
    target.llNull = null;
    target.tvRenew = null;
    target.llCheckAll = null;
    target.ivCheckAll = null;
    target.imgBack = null;
    target.tvCancelSelect = null;
    target.llSemesterAll = null;
    target.llSemester = null;
    target.llBottom = null;
    target.tvSemester = null;

    // Each listener captures the activity, so it is detached to stop the views from holding the
    // activity.
    tvRenewClick.setOnClickListener(null);
    tvRenewClick = null;
    llCheckAllClick.setOnClickListener(null);
    llCheckAllClick = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvCancelSelectClick.setOnClickListener(null);
    tvCancelSelectClick = null;
    llSemesterClick.setOnClickListener(null);
    llSemesterClick = null;
  }
}
