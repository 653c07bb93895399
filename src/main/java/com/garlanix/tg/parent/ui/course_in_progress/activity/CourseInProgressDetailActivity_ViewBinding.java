/*
 * Binds the course-in-progress detail activity's layout views to its fields and routes seven
 * clickable views to its single onViewClicked handler. The constructor looks up every view by id
 * under one root, assigns the typed fields and attaches a debouncing listener wherever a click is
 * bound. It also keeps each clickable view in a private field. unbind is then called once to null
 * the activity's fields and detach those listeners. All lookups use the required variants, so a
 * missing id or a view of the wrong class fails during binding rather than later.
 */
package com.garlanix.tg.parent.ui.course_in_progress.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * 课程在进
 */
public class CourseInProgressDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and null afterwards
   * marks the bindings as cleared.
   */
  private CourseInProgressDetailActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener. This includes three
   * views that have no matching activity field.
   */
  private View relBottomPayClick;
  private View llCutCourseClick;
  private View tvCurriculumEvaluationClick;
  private View llErrorClick;
  private View imgBackClick;
  private View imgIKnowClick;
  private View tvScreenClick;
  
  /**
   * Convenience form for binding straight to an activity.
   */
  @UiThread
  public CourseInProgressDetailActivity_ViewBinding(CourseInProgressDetailActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered. The content
    // view must already be set, otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseInProgressDetailActivity_ViewBinding(final CourseInProgressDetailActivity target, View source) {
    // Stored first so that unbind can later find and clear the same activity.
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent under source, or when the view is not of the requested class.
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNameClass = Utils.findRequiredViewAsType(source, R.id.tv_name_class, "field 'tvNameClass'", TextView.class);
    target.tvAllClassNum = Utils.findRequiredViewAsType(source, R.id.tv_all_class_num, "field 'tvAllClassNum'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvAllAlready = Utils.findRequiredViewAsType(source, R.id.tv_all_already, "field 'tvAllAlready'", TextView.class);
    target.tvAllRetreat = Utils.findRequiredViewAsType(source, R.id.tv_all_retreat, "field 'tvAllRetreat'", TextView.class);
    target.tvAllEliminate = Utils.findRequiredViewAsType(source, R.id.tv_all_eliminate, "field 'tvAllEliminate'", TextView.class);
    target.tvAllUndetermined = Utils.findRequiredViewAsType(source, R.id.tv_all_undetermined, "field 'tvAllUndetermined'", TextView.class);
    target.tvAllArrears = Utils.findRequiredViewAsType(source, R.id.tv_all_arrears, "field 'tvAllArrears'", TextView.class);
    target.tvLeavePendingRefund = Utils.findRequiredViewAsType(source, R.id.tv_Leave_pending_refund, "field 'tvLeavePendingRefund'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvBottomPay = Utils.findRequiredViewAsType(source, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
    // Views that are both a field and a click target are found untyped first. The same View can
    // then be cast for the field, stored for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.rel_bottom_pay, "field 'relBottomPay' and method 'onViewClicked'");
    target.relBottomPay = Utils.castView(view, R.id.rel_bottom_pay, "field 'relBottomPay'", RelativeLayout.class);
    relBottomPayClick = view;
    // The debouncing listener drops clicks on any debouncing view until a runnable it posts
    // re-enables them, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked View, so the activity
        // has to tell the sources apart from that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvStartClass = Utils.findRequiredViewAsType(source, R.id.tv_start_class, "field 'tvStartClass'", TextView.class);
    target.tvXiaohao = Utils.findRequiredViewAsType(source, R.id.tv_xiaohao, "field 'tvXiaohao'", TextView.class);
    target.llConsume = Utils.findRequiredViewAsType(source, R.id.ll_consume, "field 'llConsume'", LinearLayout.class);
    target.tvAttendClass = Utils.findRequiredViewAsType(source, R.id.tv_attend_class, "field 'tvAttendClass'", TextView.class);
    target.tvClassroom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tvClassroom'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_classNum, "field 'tvClassNum'", TextView.class);
    target.relTeacher = Utils.findRequiredViewAsType(source, R.id.rel_teacher, "field 'relTeacher'", RelativeLayout.class);
    target.relLeave = Utils.findRequiredViewAsType(source, R.id.rel_leave, "field 'relLeave'", RelativeLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvClassAlready = Utils.findRequiredViewAsType(source, R.id.tv_class_already, "field 'tvClassAlready'", TextView.class);
    target.tvClassNoCheckWorkAttendance = Utils.findRequiredViewAsType(source, R.id.tv_class_no_check_work_attendance, "field 'tvClassNoCheckWorkAttendance'", TextView.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
    target.llClassTitle = Utils.findRequiredViewAsType(source, R.id.ll_class_title, "field 'llClassTitle'", LinearLayout.class);
    target.llClassCount = Utils.findRequiredViewAsType(source, R.id.ll_class_count, "field 'llClassCount'", LinearLayout.class);
    // ll_cut_course follows the same pattern: a typed field, a stored click view for unbind, and a
    // listener into onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_cut_course, "field 'llCutCourse' and method 'onViewClicked'");
    target.llCutCourse = Utils.castView(view, R.id.ll_cut_course, "field 'llCutCourse'", LinearLayout.class);
    llCutCourseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCenterContent = Utils.findRequiredViewAsType(source, R.id.ll_center_content, "field 'llCenterContent'", LinearLayout.class);
    // tv_curriculum_evaluation is bound the same way, so its field and its Click field hold the
    // same View.
    view = Utils.findRequiredView(source, R.id.tv_curriculum_evaluation, "field 'tvCurriculumEvaluation' and method 'onViewClicked'");
    target.tvCurriculumEvaluation = Utils.castView(view, R.id.tv_curriculum_evaluation, "field 'tvCurriculumEvaluation'", TextView.class);
    tvCurriculumEvaluationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvCourseAttribute = Utils.findRequiredViewAsType(source, R.id.tv_course_attribute, "field 'tvCourseAttribute'", TextView.class);
    target.tvYetMealCount = Utils.findRequiredViewAsType(source, R.id.tv_yet_meal_count, "field 'tvYetMealCount'", TextView.class);
    target.tvResidueMealCount = Utils.findRequiredViewAsType(source, R.id.tv_residue_meal_count, "field 'tvResidueMealCount'", TextView.class);
    target.tvRefundMealCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_meal_count, "field 'tvRefundMealCount'", TextView.class);
    target.tvOweMealCount = Utils.findRequiredViewAsType(source, R.id.tv_owe_meal_count, "field 'tvOweMealCount'", TextView.class);
    target.ivBgLine = Utils.findRequiredViewAsType(source, R.id.iv_bg_line, "field 'ivBgLine'", ImageView.class);
    target.ivBgColumn = Utils.findRequiredViewAsType(source, R.id.iv_bg_column, "field 'ivBgColumn'", ImageView.class);
    target.llMealRow = Utils.findRequiredViewAsType(source, R.id.ll_meal_row, "field 'llMealRow'", LinearLayout.class);
    target.llYetMeal = Utils.findRequiredViewAsType(source, R.id.ll_yet_meal, "field 'llYetMeal'", LinearLayout.class);
    target.relSucceed = Utils.findRequiredViewAsType(source, R.id.rel_succeed, "field 'relSucceed'", RelativeLayout.class);
    // ll_error is also a click target, so tapping it reaches onViewClicked with this view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'llError' and method 'onViewClicked'");
    target.llError = Utils.castView(view, R.id.ll_error, "field 'llError'", LinearLayout.class);
    llErrorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // img_back, img_i_know and tv_screen are click-only. No activity field is set for them, and
    // each View is held only in its Click field until unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_i_know, "method 'onViewClicked'");
    imgIKnowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    tvScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once after binding. It clears the activity's fields before the
   * listeners, and a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseInProgressDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is caught by the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views. This list mirrors
    // the assignments in the constructor and must change along with them.
    target.relTop = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvNameClass = null;
    target.tvAllClassNum = null;
    target.tvSchoolName = null;
    target.tvAllAlready = null;
    target.tvAllRetreat = null;
    target.tvAllEliminate = null;
    target.tvAllUndetermined = null;
    target.tvAllArrears = null;
    target.tvLeavePendingRefund = null;
    target.llNull = null;
    target.swipeRefreshLayout = null;
    target.tvBottomPay = null;
    target.relBottomPay = null;
    target.tvStartClass = null;
    target.tvXiaohao = null;
    target.llConsume = null;
    target.tvAttendClass = null;
    target.tvClassroom = null;
    target.tvClassNum = null;
    target.relTeacher = null;
    target.relLeave = null;
    target.imgType = null;
    target.tvClassAlready = null;
    target.tvClassNoCheckWorkAttendance = null;
    target.rvClassList = null;
    target.llClassTitle = null;
    target.llClassCount = null;
    target.llCutCourse = null;
    target.llCenterContent = null;
    target.tvCurriculumEvaluation = null;
    target.tvClassTitle = null;
    target.nestedScrollView = null;
    target.tvCourseAttribute = null;
    target.tvYetMealCount = null;
    target.tvResidueMealCount = null;
    target.tvRefundMealCount = null;
    target.tvOweMealCount = null;
    target.ivBgLine = null;
    target.ivBgColumn = null;
    target.llMealRow = null;
    target.llYetMeal = null;
    target.relSucceed = null;
    target.llError = null;
    target.tvEndTime = null;

    // Each anonymous listener captures the activity, so the listeners are removed to stop a view
    // that outlives the binding from keeping the activity reachable.
    relBottomPayClick.setOnClickListener(null);
    relBottomPayClick = null;
    llCutCourseClick.setOnClickListener(null);
    llCutCourseClick = null;
    tvCurriculumEvaluationClick.setOnClickListener(null);
    tvCurriculumEvaluationClick = null;
    llErrorClick.setOnClickListener(null);
    llErrorClick = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    imgIKnowClick.setOnClickListener(null);
    imgIKnowClick = null;
    tvScreenClick.setOnClickListener(null);
    tvScreenClick = null;

  }
}
