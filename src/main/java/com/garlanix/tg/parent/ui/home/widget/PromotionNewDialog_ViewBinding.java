/*
 * Fills four view fields of a promotion dialog by resource id and clears them again on unbind. The
 * one-argument constructor looks the views up under the dialog window's decor view, while the
 * two-argument one accepts any root view. Every lookup is required, so a missing or wrongly typed
 * view fails when the binding is built. unbind may run once per binding.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class PromotionNewDialog_ViewBinding implements Unbinder {
  private PromotionNewDialog target;

  @UiThread
  public PromotionNewDialog_ViewBinding(PromotionNewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionNewDialog_ViewBinding(PromotionNewDialog target, View source) {
    this.target = target;

    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.rvChildList = Utils.findRequiredViewAsType(source, R.id.rv_child_list, "field 'rvChildList'", RecyclerView.class);
    target.tvToChange = Utils.findRequiredViewAsType(source, R.id.tv_to_change, "field 'tvToChange'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionNewDialog target = this.target;
    // Because target is cleared before the fields, a second unbind finds null and throws instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudy = null;
    target.rvChildList = null;
    target.tvToChange = null;
    target.tvConfirm = null;
  }
}
