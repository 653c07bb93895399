/*
 * Looks up eighteen views of the evaluation screen in the source view and stores each in a field
 * of the fragment. These include the toolbar and its title, three text-and-rating-bar pairs, the
 * description, an evaluate row with its image and text, and title, content, address and
 * to-evaluate texts. No click listeners are attached here, so all interaction is wired by the
 * fragment itself. unbind nulls the same eighteen fields and may run only once.
 */
package com.garlanix.tg.parent.ui.course_in_progress.fragment;

import android.view.View;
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

/**
 * Binds the views of MyEvaluateFragment and routes its clicks (ButterKnife form, kept by hand).
 */
public class MyEvaluateFragment_ViewBinding implements Unbinder {
  private MyEvaluateFragment target;

  @UiThread
  public MyEvaluateFragment_ViewBinding(final MyEvaluateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // must contain every one of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.tvAnonymity = Utils.findRequiredViewAsType(source, R.id.tv_anonymity, "field 'tvAnonymity'", TextView.class);
    target.tvCourseQuality = Utils.findRequiredViewAsType(source, R.id.tv_course_quality, "field 'tvCourseQuality'", TextView.class);
    // The quality, platform service and experience ratings each pair a label with a RatingBar.
    // Their ids must stay in step with the layout.
    target.rbCourseQuality = Utils.findRequiredViewAsType(source, R.id.rb_course_quality, "field 'rbCourseQuality'", RatingBar.class);
    target.tvPlatformServe = Utils.findRequiredViewAsType(source, R.id.tv_platform_serve, "field 'tvPlatformServe'", TextView.class);
    target.rbPlatformServe = Utils.findRequiredViewAsType(source, R.id.rb_platform_serve, "field 'rbPlatformServe'", RatingBar.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.rbExperience = Utils.findRequiredViewAsType(source, R.id.rb_experience, "field 'rbExperience'", RatingBar.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // llEvaluate, ivEvaluate and tvEvaluate form one row whose parts the fragment reaches
    // separately.
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvToEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_to_evaluate, "field 'tvToEvaluate'", TextView.class);
    // view_line is only a View, so the fragment can use nothing beyond basic View members on it.
    target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above without touching any field.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one place must be added
    // to the other, or the fragment keeps a reference to the old view.
    target.toolbar = null;
    target.txtToolbarTitle = null;
    target.tvAnonymity = null;
    target.tvCourseQuality = null;
    target.rbCourseQuality = null;
    target.tvPlatformServe = null;
    target.rbPlatformServe = null;
    target.tvExperience = null;
    target.rbExperience = null;
    target.tvDescription = null;
    target.llEvaluate = null;
    target.ivEvaluate = null;
    target.tvEvaluate = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvToEvaluate = null;
    target.view_line = null;
  }
}
