/*
 * Gives typed access to the ten views of the dialog_persional_info_protect layout. These are three
 * LinearLayout containers (llyDialogCommon, llyDialogContent, llyDialogMessageContent) and seven
 * text views: the title, the message, the negative and positive text views, and the
 * tvChildPrivacy, tvProvacy and tvUserAgreenment entries. A subclass supplies the views through
 * the protected constructor. The static factories either bind an existing view with
 * ViewDataBinding.bind or inflate R.layout.dialog_persional_info_protect with inflateInternal.
 * Factories without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.garlanix.tg.parent.R;

public abstract class DialogPersionalInfoProtectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyDialogCommon;

  @NonNull
  public final LinearLayout llyDialogContent;

  @NonNull
  public final LinearLayout llyDialogMessageContent;

  @NonNull
  public final TextView tvChildPrivacy;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogNegative;

  @NonNull
  public final TextView tvDialogPositive;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvProvacy;

  @NonNull
  public final TextView tvUserAgreenment;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must map each of
   * its slot indices to these positions one by one.
   */
  protected DialogPersionalInfoProtectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llyDialogCommon, LinearLayout llyDialogContent,
      LinearLayout llyDialogMessageContent, TextView tvChildPrivacy, TextView tvDialogMessage,
      TextView tvDialogNegative, TextView tvDialogPositive, TextView tvDialogTitle,
      TextView tvProvacy, TextView tvUserAgreenment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyDialogCommon = llyDialogCommon;
    this.llyDialogContent = llyDialogContent;
    this.llyDialogMessageContent = llyDialogMessageContent;
    this.tvChildPrivacy = tvChildPrivacy;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogNegative = tvDialogNegative;
    this.tvDialogPositive = tvDialogPositive;
    this.tvDialogTitle = tvDialogTitle;
    this.tvProvacy = tvProvacy;
    this.tvUserAgreenment = tvUserAgreenment;
  }

  public static DialogPersionalInfoProtectBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPersionalInfoProtectBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding type tied to this layout id, so the view
    // should come from R.layout.dialog_persional_info_protect.
    return (DialogPersionalInfoProtectBinding) ViewDataBinding.bind(component, view, R.layout.dialog_persional_info_protect);
  }

  @NonNull
  public static DialogPersionalInfoProtectBinding fromInflater(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the caller attaches
    // binding.getRoot() itself.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPersionalInfoProtectBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when false, root only supplies layout
    // parameters.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPersionalInfoProtectBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPersionalInfoProtectBinding>inflateInternal(inflater, R.layout.dialog_persional_info_protect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPersionalInfoProtectBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation as the root-taking variant, with root null and attachToRoot false.
    return ViewDataBinding.<DialogPersionalInfoProtectBinding>inflateInternal(inflater, R.layout.dialog_persional_info_protect, null, false, component);
  }
}
