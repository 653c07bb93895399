/*
 * Binds a row of the map address list to its holder. The constructor looks up six views in the
 * inflated row by id and stores them in the holder's fields, throwing if any is missing or of the
 * wrong type. No click listeners are attached here; the adapter wires clicks. unbind nulls those
 * fields and throws if called a second time.
 */
package com.garlanix.tg.parent.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class PoiAdapter$PoiViewHolder_ViewBinding implements Unbinder {
  private PoiAdapter.PoiViewHolder target;

  @UiThread
  public PoiAdapter$PoiViewHolder_ViewBinding(PoiAdapter.PoiViewHolder target, View source) {
    this.target = target;

    target.iconTv = Utils.findRequiredViewAsType(source, R.id.iv_addr_icon, "field 'iconTv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'addressTv'", TextView.class);
    // The dividers are bound as plain View, so no cast is needed.
    target.topDivider = Utils.findRequiredView(source, R.id.item_top_divider, "field 'topDivider'");
    target.bottomDivider = Utils.findRequiredView(source, R.id.item_bottom_divider, "field 'bottomDivider'");
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.tv_re_location, "field 'locationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiAdapter.PoiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTv = null;
    target.titleTv = null;
    target.addressTv = null;
    target.topDivider = null;
    target.bottomDivider = null;
    target.locationTv = null;
  }
}
