/*
 * Binds a ConfirmEnrollFragment to its inflated layout. The constructor looks up each required
 * view in the source tree, stores it in the fragment's fields, and connects the enrollment button
 * to the fragment's no-argument onClick. unbind reverses this work. unbind can succeed only once
 * per binding, because it clears target and throws on any later call.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ConfirmEnrollFragment_ViewBinding implements Unbinder {
  private ConfirmEnrollFragment target;

  /**
   * Holds the enrollment button so unbind can detach its listener after the fragment's own fields
   * are cleared.
   */
  private View view2131296331;

  @UiThread
  public ConfirmEnrollFragment_ViewBinding(final ConfirmEnrollFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from the source tree or if the view
    // has a different type. The quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'mTagFlowlayout'", TagFlowLayout.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'durationTv'", TextView.class);
    target.payMethodTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'payMethodTv'", TextView.class);
    target.entNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'entNameTv'", TextView.class);
    target.entAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_ent_address, "field 'entAddressTv'", TextView.class);
    target.childNameTv = Utils.findRequiredViewAsType(source, R.id.tv_label_child_name, "field 'childNameTv'", TextView.class);
    target.childIDCardTv = Utils.findRequiredViewAsType(source, R.id.tv_label_child_id_card, "field 'childIDCardTv'", TextView.class);
    target.totalFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'totalFeeTv'", TextView.class);
    target.feeDetailsV = Utils.findRequiredViewAsType(source, R.id.layout_discounts, "field 'feeDetailsV'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_course_enrollment, "method 'onClick'");
    view2131296331 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and the main thread has moved on. A fast double tap therefore calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmEnrollFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail at once instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTagFlowlayout = null;
    target.durationTv = null;
    target.payMethodTv = null;
    target.entNameTv = null;
    target.entAddressTv = null;
    target.childNameTv = null;
    target.childIDCardTv = null;
    target.totalFeeTv = null;
    target.feeDetailsV = null;

    // Removing the listener drops the button's reference to the anonymous listener, which captures
    // the fragment.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
