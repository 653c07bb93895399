/*
 * Connects NewsMainFragment's annotated fields to views in its layout and routes taps on the
 * button to onViewClicked. The constructor looks up each view by id and fails if a view is missing
 * or has the wrong type. It keeps the button so that unbind can detach its listener. unbind nulls
 * the fields and the target, so a second call throws IllegalStateException.
 */
package com.garlanix.tg.parent.ui.news.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.parent.R;

public class NewsMainFragment_ViewBinding implements Unbinder {
  private NewsMainFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvBtnPriseView;

  @UiThread
  public NewsMainFragment_ViewBinding(final NewsMainFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNewsTab = Utils.findRequiredViewAsType(source, R.id.news_tab, "field 'mNewsTab'", TabLayout.class);
    target.mNewsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'mNewsPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_prise, "field 'tvBtnPrise' and method 'onViewClicked'");
    target.tvBtnPrise = Utils.castView(view, R.id.tv_btn_prise, "field 'tvBtnPrise'", TextView.class);
    tvBtnPriseView = view;
    // Taps that come right after one already handled are dropped, so a quick double tap starts the
    // activity once.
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
    NewsMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNewsTab = null;
    target.mNewsPager = null;
    target.tvBtnPrise = null;

    // Clears the listener so the button no longer holds a reference back to the fragment.
    tvBtnPriseView.setOnClickListener(null);
    tvBtnPriseView = null;
  }
}
