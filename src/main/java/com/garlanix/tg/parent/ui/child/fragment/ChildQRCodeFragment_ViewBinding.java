/*
 * Connects ChildQRCodeFragment to its layout. The constructor looks up each annotated view by id
 * in the source view and fails if one is missing or has the wrong type. It also attaches debounced
 * click listeners that send both clickable views to onViewClicked. unbind undoes this once: it
 * clears the fragment's view fields and removes the listeners, so the fragment no longer holds the
 * view tree.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ChildQRCodeFragment_ViewBinding implements Unbinder {
  private ChildQRCodeFragment target;

  /**
   * Kept so that unbind can remove this view's listener.
   */
  private View viewShowChildList;

  private View viewRefreshCode;

  @UiThread
  public ChildQRCodeFragment_ViewBinding(final ChildQRCodeFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivChildQrcode = Utils.findRequiredViewAsType(source, R.id.iv_child_qrcode, "field 'ivChildQrcode'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_child_list, "method 'onViewClicked'");
    viewShowChildList = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap does not open two
    // popups or send two refresh requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_refresh_code, "method 'onViewClicked'");
    viewRefreshCode = view;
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
    ChildQRCodeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivChildQrcode = null;
    target.tvChildName = null;
    target.tvErrorTip = null;

    viewShowChildList.setOnClickListener(null);
    viewShowChildList = null;
    viewRefreshCode.setOnClickListener(null);
    viewRefreshCode = null;
  }
}
