/*
 * Binds the four clickable views of a ShareDialog to its fields. Each view gets a debouncing click
 * listener that forwards the tapped view to the dialog's onViewClicked(View), which switches on
 * the view's id. The constructor runs when ShareDialog.onCreate() calls ButterKnife.bind(this),
 * after the layout is set. unbind() clears the fields and the listeners and may be called only
 * once.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * The four view fields mirror the dialog's fields so unbind() can detach listeners after the
   * dialog's fields are set to null.
   */
  private View viewLlWeixin;

  private View viewLlCircleFriend;

  private View viewLlQrcode;

  private View viewTvCancel;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the window's decor view, which is valid only after setContentView().
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    viewLlWeixin = view;
    // The listener passes the clicked view p0 on, and ShareDialog.onViewClicked() reads its id. A
    // tap on this row therefore reaches the WeChat branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same pattern as the first row: a required lookup, a cast to LinearLayout, the
    // view kept for unbinding, and a forwarding listener.
    View view2 = Utils.findRequiredView(source, R.id.ll_circle_friend, "field 'llCircleFriend' and method 'onViewClicked'");
    target.llCircleFriend = Utils.castView(view2, R.id.ll_circle_friend, "field 'llCircleFriend'", LinearLayout.class);
    viewLlCircleFriend = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row can be hidden with setViewVisibility(false), but it stays bound and keeps its
    // listener.
    View view3 = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onViewClicked'");
    target.llQrcode = Utils.castView(view3, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    viewLlQrcode = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view4, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view4;
    // Debouncing drops a second tap that arrives before the first is handled. Otherwise two fast
    // taps could dismiss twice and call a share listener twice.
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // Clearing target first makes a repeat unbind() throw instead of nulling listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeixin = null;
    target.llCircleFriend = null;
    target.llQrcode = null;
    target.tvCancel = null;

    // Each stored view has its listener removed so no view keeps the dialog reachable through the
    // anonymous listener.
    viewLlWeixin.setOnClickListener(null);
    viewLlWeixin = null;
    viewLlCircleFriend.setOnClickListener(null);
    viewLlCircleFriend = null;
    viewLlQrcode.setOnClickListener(null);
    viewLlQrcode = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
