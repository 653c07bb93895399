/*
 * Fills seven view fields of a LogisticsFragment from a root view and nulls them in unbind; no
 * listeners are attached.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of LogisticsFragment's layout to its fields, and clears them in unbind.
 */
public class LogisticsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second call finds it null and throws.
   */
  private LogisticsFragment target;

  @UiThread
  public LogisticsFragment_ViewBinding(final LogisticsFragment target, View source) {
    this.target = target;

    // Each typed lookup throws when its id is missing from source or the view is of another class,
    // and names the field in the message.
    target.newstedView = Utils.findRequiredViewAsType(source, R.id.nested_view, "field 'newstedView'", NestedScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'mRvLogistics'", RecyclerView.class);
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'mTxtToolbarTitle'", TextView.class);
    // The divider is looked up without a type because the field is a plain View, so any view class
    // at toolbar_divider is accepted.
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.mTvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'mTvExpressCompany'", TextView.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops referring to the bound views after unbind.
    target.newstedView = null;
    target.mToolbar = null;
    target.mRvLogistics = null;
    target.mTxtToolbarTitle = null;
    target.mToolbarDivider = null;
    target.mTvExpressCompany = null;
    target.llLogistics = null;
  }
}
