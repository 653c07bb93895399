/*
 * Connects a MemberCenterFragment to its inflated layout through ButterKnife. The constructor
 * looks up each required view in source by resource id, stores it in the matching fragment field,
 * and sends clicks on eight of those views to the fragment's single onClick. unbind undoes this by
 * clearing the fragment fields and detaching every listener it set. Each binding must be
 * constructed before it is unbound, and it can be unbound only once.
 */
package com.garlanix.tg.parent.ui.member.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.banner.Banner;

public class MemberCenterFragment_ViewBinding implements Unbinder {
  /**
   * Also marks whether the bindings are live: unbind sets it to null, and a later unbind call
   * checks it.
   */
  private MemberCenterFragment target;

  /**
   * Views that got a click listener are kept here so unbind can detach the listener;
   * mineCourseEnterView has no fragment field, so this is its only reference.
   */
  private View addressView;

  private View onlineCourseView;

  private View memberStoreView;

  private View courseCoverView;

  private View courseNameView;

  private View courseDesView;

  private View renewView;

  private View mineCourseEnterView;

  /**
   * Each findRequiredView or findRequiredViewAsType call fails with an exception if the id is
   * missing or the view is the wrong type, and the description string is used in that error
   * message.
   */
  @UiThread
  public MemberCenterFragment_ViewBinding(final MemberCenterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mAddress' and method 'onClick'");
    target.mAddress = Utils.castView(view, R.id.tv_address, "field 'mAddress'", TextView.class);
    addressView = view;
    // The ButterKnife debouncing listener drops a click that arrives while another click is still
    // being handled, so a fast tap on two bound views delivers only the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, so the fragment must tell the sources apart
        // by p0's id.
        target.onClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_online_course, "field 'mTvOnlineCourse' and method 'onClick'");
    target.mTvOnlineCourse = Utils.castView(view, R.id.tv_online_course, "field 'mTvOnlineCourse'", TextView.class);
    onlineCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_store, "field 'mTvMemberStore' and method 'onClick'");
    target.mTvMemberStore = Utils.castView(view, R.id.tv_member_store, "field 'mTvMemberStore'", TextView.class);
    memberStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_cover, "field 'mIvCourseCover' and method 'onClick'");
    target.mIvCourseCover = Utils.castView(view, R.id.iv_course_cover, "field 'mIvCourseCover'", ImageView.class);
    courseCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName' and method 'onClick'");
    target.mTvCourseName = Utils.castView(view, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    courseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_des, "field 'mTvCourseDes' and method 'onClick'");
    target.mTvCourseDes = Utils.castView(view, R.id.tv_course_des, "field 'mTvCourseDes'", TextView.class);
    courseDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only looked up by type and get no click listener, so unbind only has to
    // clear their fields.
    target.mLlMineCourse = Utils.findRequiredViewAsType(source, R.id.ll_mine_course, "field 'mLlMineCourse'", LinearLayout.class);
    target.mLlRecommendCourse = Utils.findRequiredViewAsType(source, R.id.ll_recommend_course, "field 'mLlRecommendCourse'", LinearLayout.class);
    target.mRecommendCourseList = Utils.findRequiredViewAsType(source, R.id.recommend_course_list, "field 'mRecommendCourseList'", RecyclerView.class);
    target.mExclusiveList = Utils.findRequiredViewAsType(source, R.id.exclusive_list, "field 'mExclusiveList'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.member_center_banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'mTvRenew' and method 'onClick'");
    target.mTvRenew = Utils.castView(view, R.id.tv_renew, "field 'mTvRenew'", TextView.class);
    renewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvExpiredHint = Utils.findRequiredViewAsType(source, R.id.tv_expire_hint, "field 'mTvExpiredHint'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNumber'", TextView.class);
    // This layout is bound only for clicks, and the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ll_mine_course_enter, "method 'onClick'");
    mineCourseEnterView = view;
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
    MemberCenterFragment target = this.target;
    // target is cleared before anything else, so a second call fails at this check instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding on to the view hierarchy once the views
    // are gone.
    target.mAddress = null;
    target.mSwipeRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mTvOnlineCourse = null;
    target.mTvMemberStore = null;
    target.mIvCourseCover = null;
    target.mTvCourseName = null;
    target.mTvCourseDes = null;
    target.mLlMineCourse = null;
    target.mLlRecommendCourse = null;
    target.mRecommendCourseList = null;
    target.mExclusiveList = null;
    target.mBanner = null;
    target.mTvRenew = null;
    target.mTvExpiredHint = null;
    target.mTvCardNumber = null;

    // The listeners capture target, so removing them drops each view's reference back to the
    // fragment.
    addressView.setOnClickListener(null);
    addressView = null;
    onlineCourseView.setOnClickListener(null);
    onlineCourseView = null;
    memberStoreView.setOnClickListener(null);
    memberStoreView = null;
    courseCoverView.setOnClickListener(null);
    courseCoverView = null;
    courseNameView.setOnClickListener(null);
    courseNameView = null;
    courseDesView.setOnClickListener(null);
    courseDesView = null;
    renewView.setOnClickListener(null);
    renewView = null;
    mineCourseEnterView.setOnClickListener(null);
    mineCourseEnterView = null;
  }
}
