/*
 * Gives typed access to the three views of the dialog_pay_verify layout (a send text view, a
 * verification edit text and a tips text view) on top of the androidx data binding base class.
 * Every static factory ends in one of two library calls. The fromView pair binds an already
 * inflated view through ViewDataBinding.bind, while the fromInflater methods inflate
 * R.layout.dialog_pay_verify through inflateInternal. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public abstract class DialogPayVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the views in the order the subclass hands them over; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected DialogPayVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, EditText etVerify, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etVerify = etVerify;
    this.tvTips = tvTips;
  }

  public static DialogPayVerifyBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayVerifyBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding class registered for
    // R.layout.dialog_pay_verify.
    return (DialogPayVerifyBinding) ViewDataBinding.bind(component, view, R.layout.dialog_pay_verify);
  }

  @NonNull
  public static DialogPayVerifyBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayVerifyBinding fromInflaterWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayVerifyBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayVerifyBinding>inflateInternal(inflater, R.layout.dialog_pay_verify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPayVerifyBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add
    // binding.getRoot() to a window or container itself.
    return ViewDataBinding.<DialogPayVerifyBinding>inflateInternal(inflater, R.layout.dialog_pay_verify, null, false, component);
  }
}
