/*
 * Typed holder for the dialog_permission_setting layout: a LinearLayout container, a RecyclerView
 * and a cancel text view, built on the androidx ViewDataBinding base. The static factories all end
 * either in ViewDataBinding.bind, for a view that already exists, or in inflateInternal with
 * R.layout.dialog_permission_setting, for a new tree. The overloads lacking a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate to the versions that take one.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;

public abstract class DialogPermissionSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyDialogCommon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  /**
   * The RecyclerView arrives as the parameter rv and is stored in the field recyclerView; the
   * subclass fills llyDialogCommon with the layout's root view.
   */
  protected DialogPermissionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llyDialogCommon, RecyclerView rv,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyDialogCommon = llyDialogCommon;
    this.recyclerView = rv;
    this.tvCancel = tvCancel;
  }

  public static DialogPermissionSettingBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionSettingBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for the given view; the cast depends on that view having been inflated
    // from R.layout.dialog_permission_setting.
    return (DialogPermissionSettingBinding) ViewDataBinding.bind(component, view, R.layout.dialog_permission_setting);
  }

  @NonNull
  public static DialogPermissionSettingBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPermissionSettingBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionSettingBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_permission_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPermissionSettingBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false the returned tree is detached and carries no
    // parent layout parameters.
    return ViewDataBinding.<DialogPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_permission_setting, null, false, component);
  }
}
