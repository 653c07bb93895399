/*
 * ButterKnife binding for OnlineCoursePlayerActivity. The constructor fills the toolbar, video
 * player, two title TextViews, the course list and the menu TextView, and sends clicks on the
 * menu, share and chat views to the one onViewClicked method. unbind clears these fields and
 * listeners, and it may run only once.
 */
package com.garlanix.tg.parent.ui.mooc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.mooc.player.CourseVideoWithAdPlayer;

public class OnlineCoursePlayerActivity_ViewBinding implements Unbinder {
  private OnlineCoursePlayerActivity target;

  private View tvMenuView;

  private View tvBtnShareView;

  private View ivGoChatView;

  @UiThread
  public OnlineCoursePlayerActivity_ViewBinding(OnlineCoursePlayerActivity target) {
    // Uses the decor view as the search root, so all ids below must be found in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineCoursePlayerActivity_ViewBinding(final OnlineCoursePlayerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its quoted description if the id is missing or has the
    // wrong type; these ids and view classes must stay in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.online_course_video_ad_player, "field 'mVideoPlayer'", CourseVideoWithAdPlayer.class);
    target.tvOnlineCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_online_course_title, "field 'tvOnlineCourseTitle'", TextView.class);
    target.tvOnlineCourseSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_online_course_subject_name, "field 'tvOnlineCourseSubjectName'", TextView.class);
    target.rvOnlineCourse = Utils.findRequiredViewAsType(source, R.id.rv_online_course, "field 'rvOnlineCourse'", RecyclerView.class);
    // tv_menu is bound both as a field and as a click source, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // All three click views share onViewClicked, which must tell them apart by view id; the
    // debouncing listener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share view is kept only so unbind can remove its listener; the activity gets no field
    // for it.
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onViewClicked'");
    tvBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_chat, "method 'onViewClicked'");
    ivGoChatView = view;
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
    OnlineCoursePlayerActivity target = this.target;
    // Because target is cleared next, a repeated unbind throws here instead of failing on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mVideoPlayer = null;
    target.tvOnlineCourseTitle = null;
    target.tvOnlineCourseSubjectName = null;
    target.rvOnlineCourse = null;
    // tvMenu is cleared as a field here, and its listener is removed through tvMenuView below.
    target.tvMenu = null;

    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvBtnShareView.setOnClickListener(null);
    tvBtnShareView = null;
    ivGoChatView.setOnClickListener(null);
    ivGoChatView = null;
  }
}
