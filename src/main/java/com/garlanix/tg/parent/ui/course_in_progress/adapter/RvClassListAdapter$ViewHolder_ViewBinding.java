/*
 * Binds the five TextViews of a RvClassListAdapter.ViewHolder to views found by id under its row
 * view. unbind clears them again. The constructor writes the holder's package-private fields
 * directly.
 */
package com.garlanix.tg.parent.ui.course_in_progress.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class RvClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvClassListAdapter.ViewHolder target;

  @UiThread
  public RvClassListAdapter$ViewHolder_ViewBinding(RvClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView; the
    // quoted field name goes into that error.
    target.tvTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_type_one, "field 'tvTypeOne'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_type_two, "field 'tvTypeTwo'", TextView.class);
    target.tvMealStatus = Utils.findRequiredViewAsType(source, R.id.tv_meal_status, "field 'tvMealStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvClassListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeOne = null;
    target.tvClassName = null;
    target.tvTime = null;
    target.tvTypeTwo = null;
    target.tvMealStatus = null;
  }
}
