/*
 * Binds the sign-up fragment's layout views to its fields and routes taps on four views to the
 * fragment's onClick through ButterKnife. The constructor looks up every view from the given root
 * and fails at once if one is missing or has the wrong type. It keeps the clickable views so that
 * unbind can detach their listeners. unbind then clears every bound field and must run exactly
 * once per binding.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class BaseSignUpFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; setting it to null marks the binding as cleared, so a
   * second unbind is rejected.
   */
  private BaseSignUpFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; each one is set
   * in the constructor.
   */
  private View rlEnterTimeView;

  private View tvSignUpView;

  private View tvAddChildrenView;

  private View llCouponsBtnView;

  @UiThread
  public BaseSignUpFragment_ViewBinding(final BaseSignUpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so a layout change fails here rather than later with a null field.
    target.mChildContainer = Utils.findRequiredViewAsType(source, R.id.ll_child_container, "field 'mChildContainer'", LinearLayout.class);
    target.mCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'mCourseCover'", ImageView.class);
    target.mEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'mEntName'", TextView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
    target.mCourseAttribute = Utils.findRequiredViewAsType(source, R.id.ll_course_attribute, "field 'mCourseAttribute'", LinearLayout.class);
    target.mOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_option_container, "field 'mOptionContainer'", LinearLayout.class);
    target.mFeeContainer = Utils.findRequiredViewAsType(source, R.id.ll_fee_container, "field 'mFeeContainer'", LinearLayout.class);
    target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
    View view;
    // The enter-time row is both stored as a field and wired to onClick, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.rl_enter_time, "field 'mRlEnterTime' and method 'onClick'");
    target.mRlEnterTime = Utils.castView(view, R.id.rl_enter_time, "field 'mRlEnterTime'", RelativeLayout.class);
    rlEnterTimeView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'mTvEnterTime'", TextView.class);
    target.tvCouponsCount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_count, "field 'tvCouponsCount'", TextView.class);
    target.tvCouponsPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupons_price, "field 'tvCouponsPrice'", TextView.class);
    target.mSafeguardStub = Utils.findRequiredViewAsType(source, R.id.safeguard_stub, "field 'mSafeguardStub'", ViewStub.class);
    target.mRefundExplain = Utils.findRequiredViewAsType(source, R.id.tv_refund_explain, "field 'mRefundExplain'", TextView.class);
    // The sign-up button, the add-children button and the coupons button only need a click
    // handler, so none of them is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onClick'");
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_children, "method 'onClick'");
    tvAddChildrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupons_btn, "method 'onClick'");
    llCouponsBtnView = view;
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
    BaseSignUpFragment target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChildContainer = null;
    target.mCourseCover = null;
    target.mEntName = null;
    target.mCourseName = null;
    target.mCourseAttribute = null;
    target.mOptionContainer = null;
    target.mFeeContainer = null;
    target.mTvTotalFee = null;
    target.mRlEnterTime = null;
    target.mTvEnterTime = null;
    target.tvCouponsCount = null;
    target.tvCouponsPrice = null;
    target.mSafeguardStub = null;
    target.mRefundExplain = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click handlers after unbind.
    rlEnterTimeView.setOnClickListener(null);
    rlEnterTimeView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvAddChildrenView.setOnClickListener(null);
    tvAddChildrenView = null;
    llCouponsBtnView.setOnClickListener(null);
    llCouponsBtnView = null;
  }
}
