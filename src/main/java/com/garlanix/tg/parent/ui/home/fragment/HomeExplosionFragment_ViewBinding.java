/*
 * Binds the views of a HomeExplosionFragment layout to the fragment's fields and routes clicks on
 * eight views to its single onViewClicked handler. The constructor looks up each view by id in the
 * given source view. It assigns the typed ones to the fragment and keeps the clickable ones in
 * private fields. unbind later reverses both steps, and it may run only once per instance.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class HomeExplosionFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set in the constructor and cleared by unbind; null here means the bindings
   * are already gone.
   */
  private HomeExplosionFragment target;

  /**
   * Holds the filter row so unbind can remove its click listener; the other View fields below
   * serve the same purpose for their own clickable views.
   */
  private View llFilterView;

  private View llShaixuanView;

  private View tvGradeIsOpenView;

  private View tvCourseRelatedContentIsOpenView;

  private View tvBrandIsOpenView;

  /**
   * tv_reset, tv_confirm and ll_bottom have no field on the fragment, so these references are the
   * only way unbind can reach them.
   */
  private View tvResetView;

  private View tvConfirmView;

  private View llBottomView;

  /**
   * Must run on the main thread. Each required lookup throws if the id is absent from source or
   * the view has another type, and the description string names the field or method in that error.
   * So a layout missing any of these ids cannot be bound.
   */
  @UiThread
  public HomeExplosionFragment_ViewBinding(final HomeExplosionFragment target, View source) {
    this.target = target;

    target.imgToolbarLogo = Utils.findRequiredViewAsType(source, R.id.img_toolbar_logo, "field 'imgToolbarLogo'", ImageView.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    // Reused for every clickable view: the view is found untyped, cast for the fragment field
    // where one exists, kept in its private field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // The debouncing listener ignores a further click that arrives before it re-enables itself. It
    // then passes the view to the fragment's shared handler, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'flToolbar'", FrameLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNnn = Utils.findRequiredViewAsType(source, R.id.tv_nnn, "field 'tvNnn'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvGrade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'rvGrade'", RecyclerView.class);
    target.tvGradeAge = Utils.findRequiredViewAsType(source, R.id.tv_grade_age, "field 'tvGradeAge'", TextView.class);
    target.rvCourseRelatedContent = Utils.findRequiredViewAsType(source, R.id.rv_course_related_content, "field 'rvCourseRelatedContent'", RecyclerView.class);
    target.tvCourseRelatedContent = Utils.findRequiredViewAsType(source, R.id.tv_course_related_content, "field 'tvCourseRelatedContent'", TextView.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaixuan' and method 'onViewClicked'");
    target.llShaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'llShaixuan'", LinearLayout.class);
    llShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade_is_open, "field 'tvGradeIsOpen' and method 'onViewClicked'");
    target.tvGradeIsOpen = Utils.castView(view, R.id.tv_grade_is_open, "field 'tvGradeIsOpen'", TextView.class);
    tvGradeIsOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_related_content_is_open, "field 'tvCourseRelatedContentIsOpen' and method 'onViewClicked'");
    target.tvCourseRelatedContentIsOpen = Utils.castView(view, R.id.tv_course_related_content_is_open, "field 'tvCourseRelatedContentIsOpen'", TextView.class);
    tvCourseRelatedContentIsOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_is_open, "field 'tvBrandIsOpen' and method 'onViewClicked'");
    target.tvBrandIsOpen = Utils.castView(view, R.id.tv_brand_is_open, "field 'tvBrandIsOpen'", TextView.class);
    tvBrandIsOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here, with no fragment field, which is why the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeExplosionFragment target = this.target;
    // A second call throws rather than passing silently, because target is nulled on the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds views of a layout that may be destroyed.
    target.imgToolbarLogo = null;
    target.txtToolbarTitle = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.llFilter = null;
    target.toolbar = null;
    target.flToolbar = null;
    target.viewLine = null;
    target.recyclerView = null;
    target.tvNnn = null;
    target.llTop = null;
    target.rvGrade = null;
    target.tvGradeAge = null;
    target.rvCourseRelatedContent = null;
    target.tvCourseRelatedContent = null;
    target.rvBrand = null;
    target.tvBrand = null;
    target.llShaixuan = null;
    target.tvGradeIsOpen = null;
    target.tvCourseRelatedContentIsOpen = null;
    target.tvBrandIsOpen = null;

    // Removing each listener drops the anonymous class, which captured the fragment, from the
    // view; the reference is then cleared as well.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llShaixuanView.setOnClickListener(null);
    llShaixuanView = null;
    tvGradeIsOpenView.setOnClickListener(null);
    tvGradeIsOpenView = null;
    tvCourseRelatedContentIsOpenView.setOnClickListener(null);
    tvCourseRelatedContentIsOpenView = null;
    tvBrandIsOpenView.setOnClickListener(null);
    tvBrandIsOpenView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
