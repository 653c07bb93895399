/*
 * Binds the course-detail fragment's views by resource id into its fields and routes clicks on
 * four views to its onViewClicked method, under ButterKnife's Unbinder contract. The constructor
 * resolves every view from the source tree, throwing if a required id is missing or has the wrong
 * type. It keeps the four clickable views so unbind can detach their listeners. unbind may run
 * once; it nulls the fragment's view fields and the kept views so nothing keeps pointing at the
 * released layout.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that bindings were
   * already cleared.
   */
  private CourseDetailFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View llCourseShopView;

  private View rlPhoneConsultView;

  private View tvSignUpView;

  private View rlOnlineConsultView;

  /**
   * source must be the inflated root that holds all these ids; target is final so the anonymous
   * listeners can call back into it.
   */
  @UiThread
  public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
    this.target = target;

    // The description string goes into the exception message when the id is absent or the found
    // view is not of the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mLlSpecialOfferCourseTips = Utils.findRequiredViewAsType(source, R.id.ll_special_offer_course_tips, "field 'mLlSpecialOfferCourseTips'", LinearLayout.class);
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.llCourseCourse = Utils.findRequiredViewAsType(source, R.id.ll_course_course, "field 'llCourseCourse'", LinearLayout.class);
    target.mLlCourseAttribute = Utils.findRequiredViewAsType(source, R.id.ll_course_attribute, "field 'mLlCourseAttribute'", LinearLayout.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.storeLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.llStoreAddress = Utils.findRequiredViewAsType(source, R.id.ll_store_address, "field 'llStoreAddress'", RelativeLayout.class);
    // ll_course_shop is both a field and a click target, so it is found once untyped, then cast
    // for the field and kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.ll_course_shop, "field 'llCourseShop' and method 'onViewClicked'");
    target.llCourseShop = Utils.castView(view, R.id.ll_course_shop, "field 'llCourseShop'", LinearLayout.class);
    llCourseShopView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so the fragment can tell the four
        // sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tvCourseIntro'", TextView.class);
    target.mImageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'mImageList'", RecyclerView.class);
    target.mTvRemindMsg = Utils.findRequiredViewAsType(source, R.id.tv_remind_msg, "field 'mTvRemindMsg'", TextView.class);
    target.mLlCourseRebate = Utils.findRequiredViewAsType(source, R.id.ll_course_rebate, "field 'mLlCourseRebate'", LinearLayout.class);
    target.mTvCourseRebate = Utils.findRequiredViewAsType(source, R.id.tv_course_rebate, "field 'mTvCourseRebate'", TextView.class);
    target.llAllowance = Utils.findRequiredViewAsType(source, R.id.ll_allowance, "field 'llAllowance'", LinearLayout.class);
    target.tvAllowanceTip = Utils.findRequiredViewAsType(source, R.id.tv_allowance_tip, "field 'tvAllowanceTip'", TextView.class);
    // The phone, sign-up and online-consult views have no field on the fragment, so only their
    // listener is set and the view is kept here.
    view = Utils.findRequiredView(source, R.id.rl_phone_consult, "method 'onViewClicked'");
    rlPhoneConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online_consult, "method 'onViewClicked'");
    rlOnlineConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw instead of
    // clearing again.
    CourseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mLlSpecialOfferCourseTips = null;
    target.ivCourseImage = null;
    target.tvCourseName = null;
    target.llCourseCourse = null;
    target.mLlCourseAttribute = null;
    target.tvCoursePrice = null;
    target.storeLogo = null;
    target.tvStoreName = null;
    target.ratingBar = null;
    target.tvStoreScore = null;
    target.tvStoreAddress = null;
    target.tvStoreDistance = null;
    target.llStoreAddress = null;
    target.llCourseShop = null;
    target.tvCourseIntro = null;
    target.mImageList = null;
    target.mTvRemindMsg = null;
    target.mLlCourseRebate = null;
    target.mTvCourseRebate = null;
    target.llAllowance = null;
    target.tvAllowanceTip = null;

    // Clearing listeners drops the views' references to the anonymous classes, which hold the
    // fragment.
    llCourseShopView.setOnClickListener(null);
    llCourseShopView = null;
    rlPhoneConsultView.setOnClickListener(null);
    rlPhoneConsultView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    rlOnlineConsultView.setOnClickListener(null);
    rlOnlineConsultView = null;
  }
}
