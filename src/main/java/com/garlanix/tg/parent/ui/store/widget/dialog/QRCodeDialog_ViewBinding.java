/*
 * Binds the QR code image, the cancel text and the ok text of a QRCodeDialog to its fields. It
 * wires only the cancel text to the dialog's onViewClicked(). unbind() reverses the binding and
 * may be called once.
 */
package com.garlanix.tg.parent.ui.store.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  @UiThread
  public QRCodeDialog_ViewBinding(QRCodeDialog target) {
    // Uses the window's decor view as the search root, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeDialog_ViewBinding(final QRCodeDialog target, View source) {
    this.target = target;

    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept separately so unbind() can remove the listener after the dialog's tvCancel field has
    // been set to null.
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Only the field is assigned here and no click handler is attached, so any handling for ok has
    // to be set elsewhere.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    QRCodeDialog target = this.target;
    // Clearing target marks the binding as spent, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.tvCancel = null;
    target.tvOk = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }

  /**
   * Referenced by the constructor and by unbind(). It is declared after them, which Java allows
   * for fields.
   */
  private View viewTvCancel;
}
