/*
 * Gives typed access to the coupon list view and provides static factories that either bind an
 * already inflated view or inflate the layout. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated component-taking twin. Every
 * path therefore ends in ViewDataBinding.bind or inflateInternal with this layout's resource id.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Abstract binding for fragment_goods_detail_coupons_list, the coupons
 * list of a goods detail.
 */
public abstract class FragmentGoodsDetailCouponsListBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same list view for the
   * binding's whole life.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only a subclass calls this, passing the view it already located in the inflated tree; the
   * superclass keeps the root and the observed field count.
   */
  protected FragmentGoodsDetailCouponsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Binds an existing fragment_goods_detail_coupons_list view with the default component.
   */
  public static FragmentGoodsDetailCouponsListBinding fromView(@NonNull View view) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and may
    // be null.
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsDetailCouponsListBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if bind hands back the binding class registered for this layout id.
    return (FragmentGoodsDetailCouponsListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_goods_detail_coupons_list);
  }

  @NonNull
  public static FragmentGoodsDetailCouponsListBinding fromInflater(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the new root is neither given parent layout params
    // nor attached.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGoodsDetailCouponsListBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout params but the caller
    // must add the view itself.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsDetailCouponsListBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsDetailCouponsListBinding>inflateInternal(inflater, R.layout.fragment_goods_detail_coupons_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsDetailCouponsListBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false keep the inflated view detached, which is the form fragments return from
    // onCreateView.
    return ViewDataBinding.<FragmentGoodsDetailCouponsListBinding>inflateInternal(inflater, R.layout.fragment_goods_detail_coupons_list, null, false, component);
  }
}
