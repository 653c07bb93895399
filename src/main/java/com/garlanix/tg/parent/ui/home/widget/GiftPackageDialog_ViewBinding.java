/*
 * Wires GiftPackageDialog's views: the background image, close button and "not notify" view are
 * looked up in the dialog's view tree, and the image is stored in the dialog's mBgGiftPackage
 * field. Clicks on all three go through debouncing listeners to the dialog's single onClick. The
 * three views are kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class GiftPackageDialog_ViewBinding implements Unbinder {
  private GiftPackageDialog target;

  private View view7f0a00af;

  private View view7f0a0429;

  private View view7f0a0cb8;

  @UiThread
  public GiftPackageDialog_ViewBinding(GiftPackageDialog target) {
    // With no explicit source, lookups start from the dialog window's decor view, which holds the
    // whole dialog layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPackageDialog_ViewBinding(final GiftPackageDialog target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent, so a layout without any of these
    // three ids fails here rather than later on a null view.
    view = Utils.findRequiredView(source, R.id.bg_gift_package, "field 'mBgGiftPackage' and method 'onClick'");
    target.mBgGiftPackage = Utils.castView(view, R.id.bg_gift_package, "field 'mBgGiftPackage'", ImageView.class);
    // Kept so unbind can remove this listener; the other two views are stored the same way.
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a0429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_notify, "method 'onClick'");
    view7f0a0cb8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPackageDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgGiftPackage = null;

    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
    view7f0a0429.setOnClickListener(null);
    view7f0a0429 = null;
    view7f0a0cb8.setOnClickListener(null);
    view7f0a0cb8 = null;
  }
}
