/*
 * Looks up the success screen's toolbar and close text and stores them in the fragment's fields.
 * unbind nulls both. This binding sets no click listeners, so any handling of tvClose lies with
 * the fragment.
 */
package com.garlanix.tg.parent.ui.course_in_progress.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of CourseEvaluateSucceedFragment and routes its clicks (ButterKnife form, kept by hand).
 */
public class CourseEvaluateSucceedFragment_ViewBinding implements Unbinder {
  private CourseEvaluateSucceedFragment target;

  @UiThread
  public CourseEvaluateSucceedFragment_ViewBinding(final CourseEvaluateSucceedFragment target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing from the layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEvaluateSucceedFragment target = this.target;
    // A second unbind throws here because the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvClose = null;
  }
}
