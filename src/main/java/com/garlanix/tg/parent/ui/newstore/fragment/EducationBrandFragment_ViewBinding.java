/*
 * Looks up the brand page's views in a given root view, stores them in an EducationBrandFragment's
 * fields, and gives the ll_top and ll_brand views click listeners that call the fragment's
 * onViewClicked. The constructor does all of the binding at once. unbind reverses it by nulling
 * the fields and detaching both listeners. The two clickable views are also kept in fields of this
 * object, so unbind can still reach them after it has nulled the fragment's copies. An instance
 * supports a single unbind, and a second call throws.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.widget.ExpandTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the brand page views; the back-to-top row and the brand switch go to onViewClicked.
 */
public class EducationBrandFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null as its already-cleared marker.
   */
  private EducationBrandFragment target;

  private View viewLlTop;

  private View viewLlBrand;

  @UiThread
  public EducationBrandFragment_ViewBinding(final EducationBrandFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    // The view at tv_content must be an ExpandTextView, not just any TextView, or this cast fails.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ExpandTextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Found as a plain View first so the same object can be cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'mLlTop' and method 'onViewClicked'");
    target.mLlTop = Utils.castView(view, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    viewLlTop = view;
    // ButterKnife's debouncing listener ignores clicks until a re-enable step it posts after each
    // handled click has run, which collapses rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Both clickable rows report to the same onViewClicked, which receives the clicked view and so
    // has to tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'mLlBrand' and method 'onViewClicked'");
    target.mLlBrand = Utils.castView(view, R.id.ll_brand, "field 'mLlBrand'", LinearLayout.class);
    viewLlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mIvBrand'", ImageView.class);
    target.mIvSanLine = Utils.findRequiredViewAsType(source, R.id.iv_san_line, "field 'mIvSanLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationBrandFragment target = this.target;
    // Checked before anything is cleared, so a second unbind fails here instead of reaching the
    // listener removal below with null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvBrandName = null;
    target.mTvContent = null;
    target.mIvLogo = null;
    target.mRvLabel = null;
    target.mRecyclerView = null;
    target.mAppBarLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mLlTop = null;
    target.mTvName = null;
    target.mLlBrand = null;
    target.mIvBrand = null;
    target.mIvSanLine = null;

    // Listeners are removed through the fields kept in this object, because target.mLlTop and
    // target.mLlBrand were nulled just above.
    viewLlTop.setOnClickListener(null);
    viewLlTop = null;
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
  }
}
