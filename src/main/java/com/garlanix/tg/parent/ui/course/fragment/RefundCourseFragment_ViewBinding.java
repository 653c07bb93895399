/*
 * Binds the shared header views of RefundCourseFragment from the inflated root and clears them
 * again. The constructor looks up each id and casts it to the field's type; a missing id or wrong
 * type makes findRequiredView throw when the view is bound. unbind nulls the same fields so the
 * fragment stops holding views.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RefundCourseFragment_ViewBinding implements Unbinder {
  private RefundCourseFragment target;

  @UiThread
  public RefundCourseFragment_ViewBinding(RefundCourseFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.entLogo = Utils.findRequiredViewAsType(source, R.id.img_merchant_pic, "field 'entLogo'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'nameTv'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'storeNameTv'", TextView.class);
    // distanceV is a plain View, so it is looked up without a type cast.
    target.distanceV = Utils.findRequiredView(source, R.id.layout_distance, "field 'distanceV'");
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.txt_store_location, "field 'addressTv'", TextView.class);
    target.mTagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'mTagFlowlayout'", TagFlowLayout.class);
    target.childNameTv = Utils.findRequiredViewAsType(source, R.id.tv_label_child_name, "field 'childNameTv'", TextView.class);
    target.childIDCardTv = Utils.findRequiredViewAsType(source, R.id.tv_label_child_id_card, "field 'childIDCardTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundCourseFragment target = this.target;
    // A second unbind call throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.entLogo = null;
    target.nameTv = null;
    target.storeNameTv = null;
    target.distanceV = null;
    target.addressTv = null;
    target.mTagFlowlayout = null;
    target.childNameTv = null;
    target.childIDCardTv = null;
  }
}
