/*
 * Holds direct references to the views of the activity_main layout and offers static ways to
 * obtain them, by inflating that layout or by binding a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil's default component to those that take one,
 * which call ViewDataBinding with R.layout.activity_main. The concrete subclass resolves the six
 * views and hands them to the protected constructor for storage in public final fields.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.parent.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Plain View from find_guide, assigned once in the constructor like every field here.
   */
  @NonNull
  public final View guideView;

  @NonNull
  public final View testView;

  /**
   * Layout from rel_location_permissions, paired with locationPermissionText.
   */
  @NonNull
  public final RelativeLayout locationPermissionLayout;

  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final TextView locationPermissionText;

  /**
   * ViewPager2 from view_pager_main, alongside mainTabLayout.
   */
  @NonNull
  public final ViewPager2 mainViewPager;

  /**
   * Parameters must arrive in this order from the subclass; names differ from the fields, e.g.
   * findGuide becomes guideView and mViewTes becomes testView.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View findGuide, View mViewTes, RelativeLayout relLocationPermissions,
      TabLayout tabLayoutMain, TextView tvLocationPermissions, ViewPager2 viewPagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideView = findGuide;
    this.testView = mViewTes;
    this.locationPermissionLayout = relLocationPermissions;
    this.mainTabLayout = tabLayoutMain;
    this.locationPermissionText = tvLocationPermissions;
    this.mainViewPager = viewPagerMain;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, the inflater can take layout params from it; attachToRoot decides
    // whether the new view is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view passed in must be the root of an activity_main layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class in the lookup, which is what makes this cast hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
