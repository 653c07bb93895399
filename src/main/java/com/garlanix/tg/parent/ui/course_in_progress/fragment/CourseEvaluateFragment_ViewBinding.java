/*
 * Binds the views of CourseEvaluateFragment's layout to its fields and clears them again. The
 * constructor looks up each id in the given root view and assigns the typed view to the matching
 * field. unbind later sets the same fields to null and drops the fragment reference, and it may
 * run only once per binding.
 */
package com.garlanix.tg.parent.ui.course_in_progress.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class CourseEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign it already ran.
   */
  private CourseEvaluateFragment target;

  @UiThread
  public CourseEvaluateFragment_ViewBinding(CourseEvaluateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field text names the field in that error, so a layout lacking any of
    // these ids fails at bind time rather than later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llEvaluateBest = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_best, "field 'llEvaluateBest'", LinearLayout.class);
    target.ivEvaluateBest = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_best, "field 'ivEvaluateBest'", ImageView.class);
    target.tvEvaluateBest = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_best, "field 'tvEvaluateBest'", TextView.class);
    target.llEvaluateGood = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_good, "field 'llEvaluateGood'", LinearLayout.class);
    target.ivEvaluateGood = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_good, "field 'ivEvaluateGood'", ImageView.class);
    target.tvEvaluateGood = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_good, "field 'tvEvaluateGood'", TextView.class);
    target.llEvaluateBad = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_bad, "field 'llEvaluateBad'", LinearLayout.class);
    target.ivEvaluateBad = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_bad, "field 'ivEvaluateBad'", ImageView.class);
    target.tvEvaluateBad = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_bad, "field 'tvEvaluateBad'", TextView.class);
    target.tvAnonymity = Utils.findRequiredViewAsType(source, R.id.tv_anonymity, "field 'tvAnonymity'", TextView.class);
    target.rbCourseQuality = Utils.findRequiredViewAsType(source, R.id.rb_course_quality, "field 'rbCourseQuality'", RatingBar.class);
    target.tvCourseQuality = Utils.findRequiredViewAsType(source, R.id.tv_course_quality, "field 'tvCourseQuality'", TextView.class);
    target.rbPlatformServe = Utils.findRequiredViewAsType(source, R.id.rb_platform_serve, "field 'rbPlatformServe'", RatingBar.class);
    target.tvPlatformServe = Utils.findRequiredViewAsType(source, R.id.tv_platform_serve, "field 'tvPlatformServe'", TextView.class);
    target.rbExperience = Utils.findRequiredViewAsType(source, R.id.rb_experience, "field 'rbExperience'", RatingBar.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    // Each bound field in the fragment has one line here and one in unbind; adding or removing a
    // bound field means changing both lists to match.
    target.tvDescriptionCount = Utils.findRequiredViewAsType(source, R.id.tv_description_count, "field 'tvDescriptionCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEvaluateFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used, which the check above relies on.
    this.target = null;

    // Nulling every view field lets the destroyed view hierarchy be collected while the fragment
    // lives on; fragment code must not touch these fields after unbind.
    target.toolbar = null;
    target.tvRight = null;
    target.txtToolbarTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.llEvaluateBest = null;
    target.ivEvaluateBest = null;
    target.tvEvaluateBest = null;
    target.llEvaluateGood = null;
    target.ivEvaluateGood = null;
    target.tvEvaluateGood = null;
    target.llEvaluateBad = null;
    target.ivEvaluateBad = null;
    target.tvEvaluateBad = null;
    target.tvAnonymity = null;
    target.rbCourseQuality = null;
    target.tvCourseQuality = null;
    target.rbPlatformServe = null;
    target.tvPlatformServe = null;
    target.rbExperience = null;
    target.tvExperience = null;
    target.etDescription = null;
    target.tvDescriptionCount = null;
  }
}
