/*
 * Gives typed access to the tab indicator and view pager of the activity_coupons_mgr_list layout.
 * bind wraps a view that is already inflated, and the inflate methods create the layout. Each
 * convenience method supplies the library's default binding component and defers to the deprecated
 * variant that takes one explicitly. Every path ends in a ViewDataBinding helper given
 * R.layout.activity_coupons_mgr_list. The concrete subclass fills both views through the protected
 * constructor.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.parent.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCouponsMgrListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the views the subclass located; the field count passes straight to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected ActivityCouponsMgrListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  public static ActivityCouponsMgrListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponsMgrListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for this layout id, and the cast relies on that class
    // extending this one.
    return (ActivityCouponsMgrListBinding)bind(component, view, R.layout.activity_coupons_mgr_list);
  }

  @NonNull
  public static ActivityCouponsMgrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponsMgrListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is false, root is only used to resolve the layout parameters of the
    // inflated root.
    return inflateWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponsMgrListBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityCouponsMgrListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupons_mgr_list, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCouponsMgrListBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (ActivityCouponsMgrListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupons_mgr_list, null, false, component);
  }
}
