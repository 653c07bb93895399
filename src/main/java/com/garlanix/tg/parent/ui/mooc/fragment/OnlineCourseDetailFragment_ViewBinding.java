/*
 * Binds the views of OnlineCourseDetailFragment's layout into the fragment's fields and wires
 * their clicks, then undoes it all in unbind. The constructor finds each view by resource id
 * inside the given root, casts it and assigns it to the target; nine views also get a debouncing
 * click listener that forwards to target.onViewClicked. Those nine are kept in private fields so
 * unbind can detach their listeners. unbind may run only once, and afterwards the fragment's bound
 * fields are null.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OnlineCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the sign that the bindings were already cleared.
   */
  private OnlineCourseDetailFragment target;

  /**
   * Each of these fields holds one clickable view only so unbind can remove its listener; the ones
   * for rl_online_consult, rl_collection and ll_btn_share have no matching field on the fragment.
   */
  private View view7f0a0907;

  private View view7f0a08db;

  private View view7f0a058a;

  private View view7f0a02eb;

  private View view7f0a05b6;

  private View view7f0a0b21;

  private View view7f0a02ed;

  private View view7f0a0c04;

  private View view7f0a0b30;

  /**
   * Every lookup here is required, so the layout must contain every id used, or construction fails
   * with an exception naming the field or method from the description string.
   */
  @UiThread
  public OnlineCourseDetailFragment_ViewBinding(final OnlineCourseDetailFragment target,
      View source) {
    this.target = target;

    // Scratch reference for each clickable view: found once, cast into the fragment field, stored
    // for unbind, then given its listener.
    View view;
    // findRequiredViewAsType both finds and casts, so a view of the wrong class fails here rather
    // than later inside the fragment.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.onlineCourseBanner = Utils.findRequiredViewAsType(source, R.id.online_course_banner, "field 'onlineCourseBanner'", Banner.class);
    target.tvOnlineCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_online_course_title, "field 'tvOnlineCourseTitle'", TextView.class);
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvFirstTeacher = Utils.findRequiredViewAsType(source, R.id.tv_first_teacher, "field 'tvFirstTeacher'", TextView.class);
    target.tvSecondTeacher = Utils.findRequiredViewAsType(source, R.id.tv_second_teacher, "field 'tvSecondTeacher'", TextView.class);
    target.tvOnlineCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_online_course_intro, "field 'tvOnlineCourseIntro'", TextView.class);
    target.llOnlineCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_online_course_info, "field 'llOnlineCourseInfo'", LinearLayout.class);
    target.rvOnlineCourse = Utils.findRequiredViewAsType(source, R.id.rv_online_course, "field 'rvOnlineCourse'", RecyclerView.class);
    target.llOnlineCourseList = Utils.findRequiredViewAsType(source, R.id.ll_online_course_list, "field 'llOnlineCourseList'", LinearLayout.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", NestedScrollView.class);
    // tv_follow is both a field and a click source, so it is found first and cast separately,
    // keeping the uncast View for the listener field.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view7f0a0c04 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls onViewClicked once; all nine clickable views share this
    // one method, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOnlineCourseSubject = Utils.findRequiredViewAsType(source, R.id.ll_online_course_subject, "field 'llOnlineCourseSubject'", LinearLayout.class);
    target.llButtomTab = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tab, "field 'llButtomTab'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvOnlineCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_online_course_price, "field 'tvOnlineCoursePrice'", TextView.class);
    target.tvOnlineCourseFree = Utils.findRequiredViewAsType(source, R.id.tv_online_course_free, "field 'tvOnlineCourseFree'", TextView.class);
    target.ivCollectionImg = Utils.findRequiredViewAsType(source, R.id.iv_collection_img, "field 'ivCollectionImg'", ImageView.class);
    target.tvCollectionText = Utils.findRequiredViewAsType(source, R.id.tv_collection_text, "field 'tvCollectionText'", TextView.class);
    target.mImageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'mImageList'", RecyclerView.class);
    target.llOnlineCourseDetailEmpty = Utils.findRequiredViewAsType(source, R.id.ll_online_course_detail_empty, "field 'llOnlineCourseDetailEmpty'", LinearLayout.class);
    target.tvPreferentialTips = Utils.findRequiredViewAsType(source, R.id.tv_preferential_tips, "field 'tvPreferentialTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course_shop, "field 'llCourseShop' and method 'onViewClicked'");
    target.llCourseShop = Utils.castView(view, R.id.ll_course_shop, "field 'llCourseShop'", LinearLayout.class);
    view7f0a05b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_btn_edit is bound to the field tvBtnMenu; renaming either side must keep this
    // pairing.
    view = Utils.findRequiredView(source, R.id.tv_btn_edit, "field 'tvBtnMenu' and method 'onViewClicked'");
    target.tvBtnMenu = Utils.castView(view, R.id.tv_btn_edit, "field 'tvBtnMenu'", TextView.class);
    view7f0a0b21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvOnlineCourseSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_online_course_sub_title, "field 'tvOnlineCourseSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_btn_down, "field 'flBtnDown' and method 'onViewClicked'");
    target.flBtnDown = Utils.castView(view, R.id.fl_btn_down, "field 'flBtnDown'", FrameLayout.class);
    view7f0a02eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_btn_up, "field 'flBtnUp' and method 'onViewClicked'");
    target.flBtnUp = Utils.castView(view, R.id.fl_btn_up, "field 'flBtnUp'", FrameLayout.class);
    view7f0a02ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    view7f0a0b30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click-only: no fragment field receives them, so the fragment
    // reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_online_consult, "method 'onViewClicked'");
    view7f0a0907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onViewClicked'");
    view7f0a08db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_share, "method 'onViewClicked'");
    view7f0a058a = view;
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
    OnlineCourseDetailFragment target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that touches any of these fields after unbind will see null.
    target.indicator = null;
    target.toolbar = null;
    target.onlineCourseBanner = null;
    target.tvOnlineCourseTitle = null;
    target.tvSubjectTitle = null;
    target.tvGrade = null;
    target.tvFirstTeacher = null;
    target.tvSecondTeacher = null;
    target.tvOnlineCourseIntro = null;
    target.llOnlineCourseInfo = null;
    target.rvOnlineCourse = null;
    target.llOnlineCourseList = null;
    target.scView = null;
    target.tvFollow = null;
    target.llOnlineCourseSubject = null;
    target.llButtomTab = null;
    target.mSwipeRefreshLayout = null;
    target.tvOnlineCoursePrice = null;
    target.tvOnlineCourseFree = null;
    target.ivCollectionImg = null;
    target.tvCollectionText = null;
    target.mImageList = null;
    target.llOnlineCourseDetailEmpty = null;
    target.tvPreferentialTips = null;
    target.llCourseShop = null;
    target.tvBtnMenu = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvOnlineCourseSubTitle = null;
    target.flBtnDown = null;
    target.flBtnUp = null;
    target.mTvBuy = null;

    // Each listener is removed before its field is dropped, because the anonymous listeners hold
    // the fragment through target and would otherwise keep it reachable from the view.
    view7f0a0c04.setOnClickListener(null);
    view7f0a0c04 = null;
    view7f0a05b6.setOnClickListener(null);
    view7f0a05b6 = null;
    view7f0a0b21.setOnClickListener(null);
    view7f0a0b21 = null;
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
    view7f0a02ed.setOnClickListener(null);
    view7f0a02ed = null;
    view7f0a0b30.setOnClickListener(null);
    view7f0a0b30 = null;
    view7f0a0907.setOnClickListener(null);
    view7f0a0907 = null;
    view7f0a08db.setOnClickListener(null);
    view7f0a08db = null;
    view7f0a058a.setOnClickListener(null);
    view7f0a058a = null;
  }
}
