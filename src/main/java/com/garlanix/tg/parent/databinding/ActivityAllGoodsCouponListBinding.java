/*
 * Gives typed access to the loading layout, recycler list and swipe-to-refresh container of the
 * activity_all_goods_coupon_list layout. Callers get an instance in one of two ways: bind wraps a
 * view that is already inflated, and the inflate methods create the layout. Each convenience
 * method fills in the library's default binding component and passes the call to the deprecated
 * variant that takes a component explicitly. Every path ends in a ViewDataBinding helper given
 * R.layout.activity_all_goods_coupon_list. The concrete subclass supplies the three views through
 * the protected constructor.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;

public abstract class ActivityAllGoodsCouponListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only stores views the subclass has already located; the field count goes unchanged to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected ActivityAllGoodsCouponListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static ActivityAllGoodsCouponListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllGoodsCouponListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for this layout id, and the cast relies on that class
    // extending this one.
    return (ActivityAllGoodsCouponListBinding)bind(component, view, R.layout.activity_all_goods_coupon_list);
  }

  @NonNull
  public static ActivityAllGoodsCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllGoodsCouponListBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllGoodsCouponListBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityAllGoodsCouponListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_goods_coupon_list, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAllGoodsCouponListBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (ActivityAllGoodsCouponListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_goods_coupon_list, null, false, component);
  }
}
