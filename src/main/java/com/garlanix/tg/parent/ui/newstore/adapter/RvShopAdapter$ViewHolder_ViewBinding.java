/*
 * Connects the view fields of an RvShopAdapter.ViewHolder to the views inside one item_vip4 row,
 * and later releases them. The constructor looks up each field by its view id in the given row
 * view and stores it on the holder. unbind first clears its holder reference and then sets every
 * field back to null. unbind works once per binding, and a second call throws.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.home.widget.LimitedCountDownNewView;

public class RvShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private RvShopAdapter.ViewHolder target;

  /**
   * Every lookup is required. If the row has no view with that id, or the view is not of the
   * stated class, Butter Knife throws an IllegalStateException naming the field from the
   * description string.
   */
  @UiThread
  public RvShopAdapter$ViewHolder_ViewBinding(RvShopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.img_content = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'img_content'", ImageView.class);
    target.tv_limited_time = Utils.findRequiredViewAsType(source, R.id.tv_limited_time, "field 'tv_limited_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_no_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_no_vip_price, "field 'tv_no_vip_price'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    // tv_time must be a LimitedCountDownNewView, because RvShopAdapter calls its countdown
    // methods.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", LimitedCountDownNewView.class);
    target.ll_vip_price = Utils.findRequiredViewAsType(source, R.id.ll_vip_price, "field 'll_vip_price'", LinearLayout.class);
    target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
    target.ll_free = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'll_free'", LinearLayout.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.tv_free_invisible = Utils.findRequiredViewAsType(source, R.id.tv_free_invisible, "field 'tv_free_invisible'", TextView.class);
    target.tv_vip_price_invisible = Utils.findRequiredViewAsType(source, R.id.tv_vip_price_invisible, "field 'tv_vip_price_invisible'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvShopAdapter.ViewHolder target = this.target;
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second call finds null and throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder no longer holds the row's views after unbinding.
    target.ll_item = null;
    target.img_content = null;
    target.tv_limited_time = null;
    target.tv_name = null;
    target.tv_des = null;
    target.tv_no_vip_price = null;
    target.ll_time = null;
    target.tv_time = null;
    target.ll_vip_price = null;
    target.tv_vip_price = null;
    target.ll_free = null;
    target.tv_free = null;
    target.tv_free_invisible = null;
    target.tv_vip_price_invisible = null;
  }
}
