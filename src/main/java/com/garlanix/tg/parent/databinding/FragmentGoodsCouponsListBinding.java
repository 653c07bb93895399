/*
 * Abstract base for the coupons-list fragment's binding. It exposes the two tab TextViews as final
 * fields and offers static factories that inflate or bind R.layout.fragment_goods_coupons_list.
 * The factories that are not deprecated pass DataBindingUtil's default component on to the
 * deprecated *WithComponent versions. Those call ViewDataBinding.bind or inflateInternal, and the
 * data binding runtime creates the concrete subclass registered for this layout.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Abstract binding for fragment_goods_coupons_list: the usable and unusable tabs
 * above the coupons list.
 */
public abstract class FragmentGoodsCouponsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView unusableCoupons;

  @NonNull
  public final TextView usableCoupons;

  /**
   * The subclass passes in views it has already resolved from the layout. _localFieldCount is the
   * number of observable fields the runtime tracks for this binding.
   */
  protected FragmentGoodsCouponsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView unusableCoupons, TextView usableCoupons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unusableCoupons = unusableCoupons;
    this.usableCoupons = usableCoupons;
  }

  /**
   * Binds an existing fragment_goods_coupons_list view with the default component.
   */
  public static FragmentGoodsCouponsListBinding fromView(@NonNull View view) {
    // The cast below assumes the view is the root of a fragment_goods_coupons_list layout.
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsCouponsListBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class by layout id; the cast depends on that id mapping to a
    // subclass of this class.
    return (FragmentGoodsCouponsListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_goods_coupons_list);
  }

  @NonNull
  public static FragmentGoodsCouponsListBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGoodsCouponsListBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, but the binding still wraps the
    // inflated layout rather than root.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsCouponsListBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsCouponsListBinding>inflateInternal(inflater, R.layout.fragment_goods_coupons_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsCouponsListBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_* attributes are not turned into LayoutParams
    // until the caller adds the view somewhere.
    return ViewDataBinding.<FragmentGoodsCouponsListBinding>inflateInternal(inflater, R.layout.fragment_goods_coupons_list, null, false, component);
  }
}
