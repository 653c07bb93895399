/*
 * ButterKnife binding for SecureBagBuyFragment. The constructor looks up each annotated view by id
 * in source and stores it in the fragment's field. The required lookup fails when a view is
 * missing or of the wrong type, naming the field in its message. unbind nulls every field and may
 * run only once per binding.
 */
package com.garlanix.tg.parent.ui.securebag.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class SecureBagBuyFragment_ViewBinding implements Unbinder {
  private SecureBagBuyFragment target;

  @UiThread
  public SecureBagBuyFragment_ViewBinding(SecureBagBuyFragment target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the lookup fails.
    target.mIvSecureBagFunction = Utils.findRequiredViewAsType(source, R.id.iv_secure_bag_function, "field 'mIvSecureBagFunction'", ImageView.class);
    target.mTvSecureBagDescription = Utils.findRequiredViewAsType(source, R.id.tv_secure_bag_description, "field 'mTvSecureBagDescription'", TextView.class);
    target.mChildContainer = Utils.findRequiredViewAsType(source, R.id.ll_child_container, "field 'mChildContainer'", LinearLayout.class);
    target.mAddChildren = Utils.findRequiredViewAsType(source, R.id.tv_add_children, "field 'mAddChildren'", TextView.class);
    target.mIvAddChildren = Utils.findRequiredViewAsType(source, R.id.iv_add_children, "field 'mIvAddChildren'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecureBagBuyFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.mIvSecureBagFunction = null;
    target.mTvSecureBagDescription = null;
    target.mChildContainer = null;
    target.mAddChildren = null;
    target.mIvAddChildren = null;
    target.mTvPrice = null;
  }
}
