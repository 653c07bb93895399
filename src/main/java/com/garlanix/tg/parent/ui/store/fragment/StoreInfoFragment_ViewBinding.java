/*
 * Binds the views of the store info layout to a StoreInfoFragment's fields and sends taps on the
 * online consult, sign-up, service tags and address views to its onViewClicked. The constructor
 * looks up every view in the given root and throws if one is missing or of the wrong type. The
 * four clickable views are kept here so that unbind can detach their listeners. unbind clears the
 * fragment's view fields and those listeners and may be called once; after it, the fragment's
 * bound fields are null.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.store.widget.StoreBanner;
import com.garlanix.tg.parent.ui.store.widget.loading.LoadingLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class StoreInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private StoreInfoFragment target;

  /**
   * These four views have no field on the fragment and are held only so unbind can remove their
   * listeners.
   */
  private View onlineConsultView;

  private View signUpView;

  private View storeApproveView;

  private View addressView;

  @UiThread
  public StoreInfoFragment_ViewBinding(final StoreInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from the
    // layout or the view is not of the requested class.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", StoreBanner.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
    target.mStoreApprove = Utils.findRequiredViewAsType(source, R.id.ll_store_approve, "field 'mStoreApprove'", LinearLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'mStoreScore'", TextView.class);
    target.mTrustType = Utils.findRequiredViewAsType(source, R.id.ll_store_trust_type, "field 'mTrustType'", LinearLayout.class);
    target.mStoreIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_store_seller_introduce, "field 'mStoreIntroduce'", TextView.class);
    target.mTvStoreSubsidyTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_subsidy_title, "field 'mTvStoreSubsidyTitle'", TextView.class);
    target.mTvStoreSubsidyContent = Utils.findRequiredViewAsType(source, R.id.tv_store_subsidy_content, "field 'mTvStoreSubsidyContent'", TextView.class);
    target.mLlStoreSubsidy = Utils.findRequiredViewAsType(source, R.id.ll_store_subsidy, "field 'mLlStoreSubsidy'", LinearLayout.class);
    // All four listeners call the same handler, which switches on the tapped view's id.
    View view = Utils.findRequiredView(source, R.id.rl_online_consult, "method 'onViewClicked'");
    onlineConsultView = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, so a double
    // tap on sign-up starts one flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_approve, "method 'onViewClicked'");
    storeApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_address, "method 'onViewClicked'");
    addressView = view;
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
    // Copying to a local before clearing the field makes a second call throw at the null check.
    StoreInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mToolbar = null;
    target.mBanner = null;
    target.mTvStoreName = null;
    target.mTvStoreAddress = null;
    target.mStoreApprove = null;
    target.mRatingBar = null;
    target.mStoreScore = null;
    target.mTrustType = null;
    target.mStoreIntroduce = null;
    target.mTvStoreSubsidyTitle = null;
    target.mTvStoreSubsidyContent = null;
    target.mLlStoreSubsidy = null;

    // Detaching the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer keep it reachable.
    onlineConsultView.setOnClickListener(null);
    onlineConsultView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    storeApproveView.setOnClickListener(null);
    storeApproveView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
