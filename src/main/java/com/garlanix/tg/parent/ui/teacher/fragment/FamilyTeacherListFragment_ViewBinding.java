/*
 * ButterKnife binding that finds the required rl_container view in the source view and assigns it
 * to the fragment's mRlContainer. unbind clears that field again.
 */
package com.garlanix.tg.parent.ui.teacher.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class FamilyTeacherListFragment_ViewBinding implements Unbinder {
  private FamilyTeacherListFragment target;

  @UiThread
  public FamilyTeacherListFragment_ViewBinding(FamilyTeacherListFragment target, View source) {
    this.target = target;

    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyTeacherListFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContainer = null;
  }
}
