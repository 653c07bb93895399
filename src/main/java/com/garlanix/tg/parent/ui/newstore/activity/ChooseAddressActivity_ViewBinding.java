/*
 * Binds the add-address screen's views into a ChooseAddressActivity's fields and sends taps on the
 * add-address row to its onViewClicked. Construction looks each view up by id under a root view.
 * unbind undoes every binding and may run only once.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.store.widget.ptr.PullToRefreshListView;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  private View llAddAddressView;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // With no root given, the window's decor view is the lookup root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", PullToRefreshListView.class);
    // The row is also kept in llAddAddressView, so unbind can still detach its listener after the
    // activity's field has been nulled.
    View view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewClicked'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    llAddAddressView = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.list = null;
    target.llAddAddress = null;

    llAddAddressView.setOnClickListener(null);
    llAddAddressView = null;
  }
}
