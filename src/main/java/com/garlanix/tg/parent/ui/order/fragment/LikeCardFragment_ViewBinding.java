/*
 * Connects LikeCardFragment's annotated fields to views in an inflated layout. The constructor
 * looks up each id in source, checks its type and writes it into the matching fragment field. It
 * also routes clicks on rl_view to onViewClicked. unbind clears every field and the click
 * listener, and it may run only once per binding.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class LikeCardFragment_ViewBinding implements Unbinder {
  private LikeCardFragment target;

  private View rlView;

  @UiThread
  public LikeCardFragment_ViewBinding(final LikeCardFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not the expected type. Each message
    // names the field, so the error points at the failing binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'mTxtToolbarTitle'", TextView.class);
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.mImgCardBg = Utils.findRequiredViewAsType(source, R.id.img_card_bg, "field 'mImgCardBg'", ImageView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mImgBarCode = Utils.findRequiredViewAsType(source, R.id.img_bar_code, "field 'mImgBarCode'", ImageView.class);
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
    target.mTvCodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_code_number, "field 'mTvCodeNumber'", TextView.class);
    // rl_view is looked up once and used for both the field and the click listener. It is kept in
    // rlView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.rl_view, "field 'mRlView' and method 'onViewClicked'");
    target.mRlView = Utils.castView(view, R.id.rl_view, "field 'mRlView'", RelativeLayout.class);
    this.rlView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeCardFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtToolbarTitle = null;
    target.mToolbarDivider = null;
    target.mImgCardBg = null;
    target.mTvCardName = null;
    target.mImgBarCode = null;
    target.mImgCode = null;
    target.mTvCodeNumber = null;
    target.mRlView = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    rlView.setOnClickListener(null);
    rlView = null;
  }
}
