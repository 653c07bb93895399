/*
 * Binds layout views to CircleDetailFragment's fields, routes the scroll container's touches to
 * onViewClicked, and undoes both in unbind. The constructor looks up each id in the source view; a
 * missing view or a wrong type throws, and the error names the field. The scroll view is also kept
 * in trendsDetailContainer, so unbind can still remove its touch listener after the target's
 * fields are nulled. unbind works once; a second call throws IllegalStateException.
 */
package com.garlanix.tg.parent.ui.child.circle.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.keyboard.RichKeyboard;

public class CircleDetailFragment_ViewBinding implements Unbinder {
  private CircleDetailFragment target;

  /**
   * Kept apart from the target so the touch listener can be detached even after target is cleared.
   */
  private View trendsDetailContainer;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public CircleDetailFragment_ViewBinding(final CircleDetailFragment target, View source) {
    this.target = target;

    target.imgToolbarLogo = Utils.findRequiredViewAsType(source, R.id.img_toolbar_logo, "field 'imgToolbarLogo'", ImageView.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.mRichKeyboard = Utils.findRequiredViewAsType(source, R.id.rich_keyboard, "field 'mRichKeyboard'", RichKeyboard.class);
    target.mTrendsContainer = Utils.findRequiredViewAsType(source, R.id.ll_trends_container, "field 'mTrendsContainer'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the listener. The description names both, so a missing
    // view reports both uses.
    view = Utils.findRequiredView(source, R.id.trends_detail_container, "field 'mNestedScrollView' and method 'onViewClicked'");
    target.mNestedScrollView = Utils.castView(view, R.id.trends_detail_container, "field 'mNestedScrollView'", NestedScrollView.class);
    trendsDetailContainer = view;
    // Passes on onViewClicked's result; since that is false, the touch still reaches the scroll
    // view.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewClicked();
      }
    });
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.btn_link, "field 'ivLink'", ImageView.class);
    target.llDynamicsTitle = Utils.findRequiredViewAsType(source, R.id.ll_dynamics_title, "field 'llDynamicsTitle'", LinearLayout.class);
    target.tvDynamicsTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_title, "field 'tvDynamicsTitle'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToolbarLogo = null;
    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.mRichKeyboard = null;
    target.mTrendsContainer = null;
    target.mNestedScrollView = null;
    target.ivLink = null;
    target.llDynamicsTitle = null;
    target.tvDynamicsTitle = null;
    target.tv_details = null;

    // Detaching the listener drops its captured reference to the fragment.
    trendsDetailContainer.setOnTouchListener(null);
    trendsDetailContainer = null;
  }
}
