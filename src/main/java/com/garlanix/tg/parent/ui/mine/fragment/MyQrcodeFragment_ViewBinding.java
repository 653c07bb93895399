/*
 * Binds the views of the QR-code screen's layout into fields of MyQrcodeFragment and clears them
 * again. The constructor looks up each view by id in source and assigns it to the target. unbind
 * drops the target and nulls those same fields, so it may run only once, after the views are no
 * longer used.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class MyQrcodeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so it also marks whether unbinding has already happened.
   */
  private MyQrcodeFragment target;

  @UiThread
  public MyQrcodeFragment_ViewBinding(MyQrcodeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type, so the layout must hold all five ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrcodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvAddress = null;
    target.imgQrcode = null;
  }
}
