/*
 * Exposes the daily sign-in frame and the top image of the course home layout and offers static
 * bind and inflate factories. The factories without a component fetch DataBindingUtil's default
 * component and forward to the deprecated variants that take one. Those variants call
 * ViewDataBinding.bind or inflateInternal with this layout's id.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Abstract binding for fragment_home_f1, the course home page: the daily sign-in badge and
 * the back-to-top button over the list.
 */
public abstract class FragmentHomeF1Binding extends ViewDataBinding {
  /**
   * Its view carries the id fl_daily_sign; the field name does not follow the id.
   */
  @NonNull
  public final FrameLayout dailySignLayout;

  /**
   * Filled from the view whose id is iv_top.
   */
  @NonNull
  public final ImageView topImage;

  /**
   * The subclass passes both views already cast from its mapped slots, in field-name order.
   */
  protected FragmentHomeF1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dailySignLayout, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailySignLayout = dailySignLayout;
    this.topImage = topImage;
  }

  /**
   * Binds an existing fragment_home_f1 view with the default component.
   */
  public static FragmentHomeF1Binding fromView(@NonNull View view) {
    // Uses the default component, which can be null.
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeF1Binding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type on the assumption that the view came from this
    // layout.
    return (FragmentHomeF1Binding) ViewDataBinding.bind(component, view, R.layout.fragment_home_f1);
  }

  @NonNull
  public static FragmentHomeF1Binding fromInflater(@NonNull LayoutInflater inflater) {
    // This path inflates without a parent, so the root is returned unattached.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeF1Binding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeF1Binding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflation that takes a parent ends here with this layout's id.
    return ViewDataBinding.<FragmentHomeF1Binding>inflateInternal(inflater, R.layout.fragment_home_f1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeF1Binding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false keep the result detached for the caller to place.
    return ViewDataBinding.<FragmentHomeF1Binding>inflateInternal(inflater, R.layout.fragment_home_f1, null, false, component);
  }
}
