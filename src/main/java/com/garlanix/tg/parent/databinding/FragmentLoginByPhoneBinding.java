/*
 * Holds typed references to the views of the fragment_login_by_phone layout and provides the
 * factories that produce them. Inflating goes through ViewDataBinding.inflateInternal, and
 * attaching to an existing view goes through ViewDataBinding.bind, both with
 * R.layout.fragment_login_by_phone. Overloads that omit the component pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated form. A subclass fills the
 * final view fields once, through the protected constructor, and they stay fixed afterwards.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public abstract class FragmentLoginByPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AutoCompleteTextView etVerifyCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQqLogin;

  @NonNull
  public final ImageView imgWxLogin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relWeb;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNotVerifyCode;

  @NonNull
  public final TextView tvRegisterProtocol;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * A subclass must supply the views in this exact order, since each one is assigned to the field
   * of the same name. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentLoginByPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxAgree, EditText etPhone,
      AutoCompleteTextView etVerifyCode, ImageView imgBack, ImageView imgQqLogin,
      ImageView imgWxLogin, ProgressBar progressBar, RelativeLayout relWeb, RelativeLayout rlLogin,
      TextView tvLogin, TextView tvNotVerifyCode, TextView tvRegisterProtocol,
      TextView tvSendVerifyCode, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAgree = checkboxAgree;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.imgBack = imgBack;
    this.imgQqLogin = imgQqLogin;
    this.imgWxLogin = imgWxLogin;
    this.progressBar = progressBar;
    this.relWeb = relWeb;
    this.rlLogin = rlLogin;
    this.tvLogin = tvLogin;
    this.tvNotVerifyCode = tvNotVerifyCode;
    this.tvRegisterProtocol = tvRegisterProtocol;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, delegating to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the result is not attached to anything, and its root layout_
    // attributes have no parent to build LayoutParams from.
    return ViewDataBinding.<FragmentLoginByPhoneBinding>inflateInternal(inflater, R.layout.fragment_login_by_phone, null, false, component);
  }

  @NonNull
  public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that the four-argument method holds the single
    // inflate body.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root receives the inflated layout as a child before the binding is
    // returned.
    return ViewDataBinding.<FragmentLoginByPhoneBinding>inflateInternal(inflater, R.layout.fragment_login_by_phone, root, attachToRoot, component);
  }

  public static FragmentLoginByPhoneBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_login_by_phone, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginByPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from R.layout.fragment_login_by_phone,
    // which ViewDataBinding.bind checks against the layout id.
    return (FragmentLoginByPhoneBinding)bind(component, view, R.layout.fragment_login_by_phone);
  }
}
