/*
 * Binds the ll_top view of a BaseVip4Fragment. The constructor finds that view in the source view,
 * stores it in the fragment's llTop field and routes its clicks through a debouncing listener to
 * onViewClicked. unbind clears both the field and the listener.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class BaseVip4Fragment_ViewBinding implements Unbinder {
  private BaseVip4Fragment target;

  private View llTopView;

  @UiThread
  public BaseVip4Fragment_ViewBinding(final BaseVip4Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    llTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVip4Fragment target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;

    llTopView.setOnClickListener(null);
    llTopView = null;
  }
}
