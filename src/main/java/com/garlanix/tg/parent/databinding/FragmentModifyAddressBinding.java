/*
 * Exposes the six views of the address-change layout: the name, phone and address labels, the
 * manage-addresses label, the address list and the submit area. Static factories either bind an
 * existing view or inflate the layout. The ones without a component argument pass
 * DataBindingUtil's default component on to the deprecated component-taking versions, and those
 * call ViewDataBinding.bind or inflateInternal.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Abstract binding for fragment_modify_address: the order's current address, the
 * address list to pick from and the submit button.
 */
public abstract class FragmentModifyAddressBinding extends ViewDataBinding {
  /**
   * Filled from the view with id address_text.
   */
  @NonNull
  public final TextView addressText;

  /**
   * Filled from the view with id mgr_address_text.
   */
  @NonNull
  public final TextView mgrAddressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout submitLayout;

  /**
   * Arguments follow field-name order, not the order of the views in the layout. A change here
   * needs the same change to the subclass's argument list, which picks each view from its own
   * slot.
   */
  protected FragmentModifyAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressText, TextView mgrAddressText, TextView nameText, TextView phoneText, RecyclerView recyclerView, LinearLayout submitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.mgrAddressText = mgrAddressText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.recyclerView = recyclerView;
    this.submitLayout = submitLayout;
  }

  /**
   * Binds an existing fragment_modify_address view with the default component.
   */
  public static FragmentModifyAddressBinding fromView(@NonNull View view) {
    // The default component comes from DataBindingUtil and may be null if none was set.
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyAddressBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns the binding registered for this layout id, and the cast relies on that match.
    return (FragmentModifyAddressBinding) ViewDataBinding.bind(component, view, R.layout.fragment_modify_address);
  }

  @NonNull
  public static FragmentModifyAddressBinding fromInflater(@NonNull LayoutInflater inflater) {
    // This takes the no-parent route, so the inflated root is returned detached.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModifyAddressBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends layout params, and the view is also added to it only when attachToRoot
    // is true.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModifyAddressBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation with a parent always ends here, with the resource id fixed to this layout.
    return ViewDataBinding.<FragmentModifyAddressBinding>inflateInternal(inflater, R.layout.fragment_modify_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentModifyAddressBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a free-standing root for the caller to attach.
    return ViewDataBinding.<FragmentModifyAddressBinding>inflateInternal(inflater, R.layout.fragment_modify_address, null, false, component);
  }
}
