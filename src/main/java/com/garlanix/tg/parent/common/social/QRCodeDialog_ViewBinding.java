/*
 * Wires QRCodeDialog's image field and its click handler to views in its layout, which is what
 * ButterKnife.bind does. The constructor looks up the QR image view by id and throws if it is
 * missing or has the wrong type. It then attaches debounced listeners to the cancel and ok views,
 * and both forward to the same onViewClicked, which switches on the view id. unbind detaches
 * everything once, and a second call throws.
 */
package com.garlanix.tg.parent.common.social;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  private View cancelView;

  private View okView;

  @UiThread
  public QRCodeDialog_ViewBinding(QRCodeDialog target) {
    // Searches from the dialog's decor view, so the content view must already be set; onCreate
    // does this before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeDialog_ViewBinding(final QRCodeDialog target, View source) {
    this.target = target;

    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener drops repeated taps in quick succession, which stops a double tap
    // from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused for the second view; okView keeps a reference so that unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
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
    QRCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw the exception above.
    this.target = null;

    target.mIvQrcode = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
