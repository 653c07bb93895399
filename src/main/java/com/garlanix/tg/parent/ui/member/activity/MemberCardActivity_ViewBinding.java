/*
 * ButterKnife binding that fills MemberCardActivity's poster view and routes clicks on the
 * ll_save, ll_wechat and ll_circle views to its onClick. The two-argument constructor looks up
 * each view under source, fails if a required view is missing, and keeps the clickable views so
 * that unbind can clear their listeners. unbind may run only once, because it nulls target first.
 */
package com.garlanix.tg.parent.ui.member.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class MemberCardActivity_ViewBinding implements Unbinder {
  private MemberCardActivity target;

  private View saveView;

  private View wechatView;

  private View circleView;

  @UiThread
  public MemberCardActivity_ViewBinding(MemberCardActivity target) {
    // Binds against the window's decor view, so every bound id has to exist in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCardActivity_ViewBinding(final MemberCardActivity target, View source) {
    this.target = target;

    View view;
    target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    saveView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "method 'onClick'");
    circleView = view;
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
    MemberCardActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPoster = null;

    saveView.setOnClickListener(null);
    saveView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    circleView.setOnClickListener(null);
    circleView = null;
  }
}
