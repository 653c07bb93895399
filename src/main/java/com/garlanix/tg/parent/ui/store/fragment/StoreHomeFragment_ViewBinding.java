/*
 * Binds the views of a store home layout to a StoreHomeFragment and routes taps on the address,
 * scan and search views to the fragment's onViewClick. The constructor looks each view up in the
 * given root and throws if one is absent, then assigns it to the fragment's fields. The three
 * clickable views are also kept here so that unbind can detach their listeners. unbind runs once
 * after the constructor: it nulls the fragment's fields and the listeners, and a second call
 * throws.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.store.widget.ObserverNestedScrollView;
import com.garlanix.tg.parent.ui.store.widget.StoreBanner;
import com.garlanix.tg.parent.ui.store.widget.filter.StoreFilterLayout;
import com.garlanix.tg.parent.ui.store.widget.filter.StoreFilterShellLayout;
import com.garlanix.tg.parent.ui.store.widget.loading.LoadingLayout;

public class StoreHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StoreHomeFragment target;

  /**
   * Held only so unbind can remove its click listener; the scan and search fields below serve the
   * same purpose.
   */
  private View addressView;

  private View scanView;

  private View searchView;

  @UiThread
  public StoreHomeFragment_ViewBinding(final StoreHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout missing any of these views fails at binding time.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The address view both fills a field and gets a click listener, hence the separate find and
    // cast.
    View view = Utils.findRequiredView(source, R.id.tv_address, "field 'mAddress' and method 'onViewClick'");
    target.mAddress = Utils.castView(view, R.id.tv_address, "field 'mAddress'", TextView.class);
    addressView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mObserverNestedScrollView = Utils.findRequiredViewAsType(source, R.id.observer_container, "field 'mObserverNestedScrollView'", ObserverNestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", StoreBanner.class);
    target.mStoreFilterShell = Utils.findRequiredViewAsType(source, R.id.store_filter_shell, "field 'mStoreFilterShell'", StoreFilterShellLayout.class);
    target.mStoreFilterLayout = Utils.findRequiredViewAsType(source, R.id.store_filter, "field 'mStoreFilterLayout'", StoreFilterLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // Scan and search have no field on the fragment; they are found only to attach the shared
    // click handler, which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, so a second call hits the null check and
    // throws.
    StoreHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mAddress = null;
    target.mLoadingLayout = null;
    target.mObserverNestedScrollView = null;
    target.mBanner = null;
    target.mStoreFilterShell = null;
    target.mStoreFilterLayout = null;
    target.mAppBarLayout = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    addressView.setOnClickListener(null);
    addressView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
