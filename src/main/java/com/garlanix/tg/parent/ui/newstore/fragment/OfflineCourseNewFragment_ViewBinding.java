/*
 * Fills nine view fields of an OfflineCourseNewFragment from a root view and clears them again in
 * unbind. No listeners are attached, so unbind only has to drop the target and null the fields.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding: the constructor looks up every bound view, and unbind clears them. One
 * instance serves one bind/unbind cycle.
 */
public class OfflineCourseNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which is how a repeated unbind is detected.
   */
  private OfflineCourseNewFragment target;

  @UiThread
  public OfflineCourseNewFragment_ViewBinding(OfflineCourseNewFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is not in source or the view is not of the requested class;
    // the quoted string names the field in that message.
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.rvShopRecommend = Utils.findRequiredViewAsType(source, R.id.rv_shop_recommend, "field 'rvShopRecommend'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.nestedScrollView1 = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'nestedScrollView1'", NestedScrollView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The layout must contain every id listed here, since none of the lookups is optional.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCourseNewFragment target = this.target;
    // A second call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShop = null;
    target.rvShopRecommend = null;
    target.tvDesc = null;
    target.imgTop = null;
    target.nestedScrollView1 = null;
    target.tvNull = null;
    target.llDesc = null;
    target.llBottom = null;
    target.llTop = null;
  }
}
