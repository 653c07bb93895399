/*
 * Binds LimitedPurchaseFragment's toolbar to its mToolbar field and clears that field on unbind; a
 * second unbind throws because target is already null.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding of LimitedPurchaseFragment: the constructor looks up the views, and
 * unbind reverses it.
 */
public class LimitedPurchaseFragment_ViewBinding implements Unbinder {
  private LimitedPurchaseFragment target;

  @UiThread
  public LimitedPurchaseFragment_ViewBinding(LimitedPurchaseFragment target, View source) {
    this.target = target;

    // Throws when the layout has no toolbar id or that view is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitedPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
