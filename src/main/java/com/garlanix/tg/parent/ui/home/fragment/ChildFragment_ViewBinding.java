/*
 * Binds ChildFragment to its views. The constructor fills five view fields on the fragment and
 * puts a debounced click listener on eight layouts. Seven of those call onViewClicked with the
 * tapped view, and the selected-child layout calls onSelectedChildLayoutClick. Each clickable view
 * is also kept here so unbind can detach its listener. unbind may run once; a second call throws
 * because target is already null.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding of ChildFragment: the constructor looks up the views and wires the clicks, and
 * unbind reverses it.
 */
public class ChildFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to tell whether the binding has already been cleared.
   */
  private ChildFragment target;

  /**
   * Kept only so unbind can remove its listener; the same holds for the other layout fields below.
   */
  private View layoutSelectedChildView;

  private View layoutInfoView;

  private View layoutSignView;

  private View layoutFeedbackView;

  private View layoutCameraView;

  private View layoutGrowthView;

  private View layoutCourseView;

  private View layoutTrendsView;

  @UiThread
  public ChildFragment_ViewBinding(final ChildFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.childNameTv = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'childNameTv'", TextView.class);
    target.childAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_child_avatar, "field 'childAvatarIv'", ImageView.class);
    target.switchLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_switch_label, "field 'switchLabelTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_selected_child, "method 'onSelectedChildLayoutClick'");
    layoutSelectedChildView = view;
    // The debouncing listener drops taps that arrive before its posted reset runs on the main
    // thread, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedChildLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "method 'onViewClicked'");
    layoutInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can tell the seven layouts apart by it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sign, "method 'onViewClicked'");
    layoutSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClicked'");
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_camera, "method 'onViewClicked'");
    layoutCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_growth, "method 'onViewClicked'");
    layoutGrowthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_course, "method 'onViewClicked'");
    layoutCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_trends, "method 'onViewClicked'");
    layoutTrendsView = view;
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
    ChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails on the null check above instead of
    // touching fields twice.
    this.target = null;

    // After unbind these fragment fields are null, so fragment code running later must not use
    // them.
    target.childNameTv = null;
    target.childAvatarIv = null;
    target.switchLabelTv = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // The listener is removed before the reference is dropped, so the view can no longer call back
    // into the fragment.
    layoutSelectedChildView.setOnClickListener(null);
    layoutSelectedChildView = null;
    layoutInfoView.setOnClickListener(null);
    layoutInfoView = null;
    layoutSignView.setOnClickListener(null);
    layoutSignView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutCameraView.setOnClickListener(null);
    layoutCameraView = null;
    layoutGrowthView.setOnClickListener(null);
    layoutGrowthView = null;
    layoutCourseView.setOnClickListener(null);
    layoutCourseView = null;
    layoutTrendsView.setOnClickListener(null);
    layoutTrendsView = null;
  }
}
