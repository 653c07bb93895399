/*
 * Connects a RvProgressListAdapter.ViewHolder to the views of one inflated list row, and later
 * releases them. The constructor looks up each view in the row by its resource id and stores it in
 * the matching holder field, so the adapter's bind code can use the fields directly. unbind then
 * clears each of those fields again. ButterKnife.bind in the ViewHolder constructor creates this
 * object. The ids here match the @BindView annotations on the holder, so adding or removing a
 * holder view needs the same change in both places.
 */
package com.garlanix.tg.parent.ui.course_in_progress.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the returned object can drop all of the
 * holder's view references with one unbind call.
 */
public class RvProgressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is what marks the binding as
   * already released.
   */
  private RvProgressListAdapter.ViewHolder target;

  /**
   * Must run on the main thread, as any Android view access must. Each lookup searches source, the
   * row's root view. The quoted text only names the field in the error ButterKnife raises when a
   * required id is absent or the view has another type. So a layout missing any of these ids fails
   * here, when the holder is created, rather than later during binding.
   */
  @UiThread
  public RvProgressListAdapter$ViewHolder_ViewBinding(RvProgressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSemester = Utils.findRequiredViewAsType(source, R.id.tv_semester, "field 'tvSemester'", TextView.class);
    target.llAllClass = Utils.findRequiredViewAsType(source, R.id.ll_all_class, "field 'llAllClass'", LinearLayout.class);
    target.tvAllClassNum = Utils.findRequiredViewAsType(source, R.id.tv_all_class_num, "field 'tvAllClassNum'", TextView.class);
    target.llAlready = Utils.findRequiredViewAsType(source, R.id.ll_already, "field 'llAlready'", LinearLayout.class);
    target.tvAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tv_already_num, "field 'tvAlreadyNum'", TextView.class);
    target.llArrears = Utils.findRequiredViewAsType(source, R.id.ll_arrears, "field 'llArrears'", LinearLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.tvArrearsNum = Utils.findRequiredViewAsType(source, R.id.tv_arrears_num, "field 'tvArrearsNum'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    // viewLine and viewLineLevel are plain View fields, so they use the untyped lookup and need no
    // cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLineLevel = Utils.findRequiredView(source, R.id.view_line_level, "field 'viewLineLevel'");
    target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    target.tvCourseAttribute = Utils.findRequiredViewAsType(source, R.id.tv_course_attribute, "field 'tvCourseAttribute'", TextView.class);
    target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivBgLine = Utils.findRequiredViewAsType(source, R.id.iv_bg_line, "field 'ivBgLine'", ImageView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvAllClass = Utils.findRequiredViewAsType(source, R.id.tv_all_class, "field 'tvAllClass'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
    target.tvArrears = Utils.findRequiredViewAsType(source, R.id.tv_arrears, "field 'tvArrears'", TextView.class);
    target.tvResidueMeal = Utils.findRequiredViewAsType(source, R.id.tv_residue_meal, "field 'tvResidueMeal'", TextView.class);
    target.tvResidueNum = Utils.findRequiredViewAsType(source, R.id.tv_residue_num, "field 'tvResidueNum'", TextView.class);
    target.tvResidueMealNum = Utils.findRequiredViewAsType(source, R.id.tv_residue_meal_num, "field 'tvResidueMealNum'", TextView.class);
    target.tvDisable = Utils.findRequiredViewAsType(source, R.id.tv_disable, "field 'tvDisable'", TextView.class);
    target.tvDisableReason = Utils.findRequiredViewAsType(source, R.id.tv_disable_reason, "field 'tvDisableReason'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvYetMealNum = Utils.findRequiredViewAsType(source, R.id.tv_yet_meal_num, "field 'tvYetMealNum'", TextView.class);
    target.tvYetMeal = Utils.findRequiredViewAsType(source, R.id.tv_yet_meal, "field 'tvYetMeal'", TextView.class);
    target.llYetMeal = Utils.findRequiredViewAsType(source, R.id.ll_yet_meal, "field 'llYetMeal'", LinearLayout.class);
    target.llResidueMeal = Utils.findRequiredViewAsType(source, R.id.ll_residue_meal, "field 'llResidueMeal'", LinearLayout.class);
    target.llResidue = Utils.findRequiredViewAsType(source, R.id.ll_residue, "field 'llResidue'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvProgressListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so that any repeated call hits the state check above.
    this.target = null;

    // Nulling each field lets the holder drop its views. Any later use of one of these fields from
    // the adapter would throw NullPointerException.
    target.relAll = null;
    target.llAll = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvName = null;
    target.tvSemester = null;
    target.llAllClass = null;
    target.tvAllClassNum = null;
    target.llAlready = null;
    target.tvAlreadyNum = null;
    target.llArrears = null;
    target.llOperation = null;
    target.tvArrearsNum = null;
    target.tvSchoolName = null;
    target.tvEvaluate = null;
    target.viewLine = null;
    target.viewLineLevel = null;
    target.tvRenew = null;
    target.tvCourseAttribute = null;
    target.imgBottom = null;
    target.ivCheck = null;
    target.ivBgLine = null;
    target.llCheck = null;
    target.tvAllClass = null;
    target.tvResidue = null;
    target.tvAlready = null;
    target.tvArrears = null;
    target.tvResidueMeal = null;
    target.tvResidueNum = null;
    target.tvResidueMealNum = null;
    target.tvDisable = null;
    target.tvDisableReason = null;
    target.tvCheck = null;
    target.tvYetMealNum = null;
    target.tvYetMeal = null;
    target.llYetMeal = null;
    target.llResidueMeal = null;
    target.llResidue = null;
    target.tvEndTime = null;
  }
}
