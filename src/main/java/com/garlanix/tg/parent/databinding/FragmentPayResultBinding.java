/*
 * Exposes the back icon and the recommendation list of the payment-result layout and provides
 * static bind and inflate factories. The factories without a component fetch DataBindingUtil's
 * default component and hand it to the deprecated versions that take one. Those versions call
 * ViewDataBinding.bind or inflateInternal with this layout's id.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Abstract binding for fragment_pay_result: the back icon of its title bar and the list
 * of recommendations under the result header.
 */
public abstract class FragmentPayResultBinding extends ViewDataBinding {
  /**
   * Filled from the view with id back_pay_icon.
   */
  @NonNull
  public final ImageView backPayIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the two views it has already cast from its mapped slots.
   */
  protected FragmentPayResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backPayIcon, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backPayIcon = backPayIcon;
    this.recyclerView = recyclerView;
  }

  /**
   * Binds an existing fragment_pay_result view with the default component.
   */
  public static FragmentPayResultBinding fromView(@NonNull View view) {
    // Forwards with the default component, which may be null.
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayResultBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so that bind yields this binding
    // type.
    return (FragmentPayResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pay_result);
  }

  @NonNull
  public static FragmentPayResultBinding fromInflater(@NonNull LayoutInflater inflater) {
    // This path inflates with no parent, so the root comes back detached.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayResultBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params; attachment happens only when attachToRoot is true.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayResultBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every parent-taking inflation reaches this call with the layout id fixed.
    return ViewDataBinding.<FragmentPayResultBinding>inflateInternal(inflater, R.layout.fragment_pay_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPayResultBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the caller places the returned root itself.
    return ViewDataBinding.<FragmentPayResultBinding>inflateInternal(inflater, R.layout.fragment_pay_result, null, false, component);
  }
}
