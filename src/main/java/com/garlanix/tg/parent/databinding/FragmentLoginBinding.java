/*
 * Holds typed references to the views of the fragment_login layout, and offers static factories
 * that build a binding either by inflating that layout or by attaching to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_login, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are set once through the
 * protected constructor by a concrete subclass, so they never change for the life of a binding.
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

public abstract class FragmentLoginBinding extends ViewDataBinding {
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
  public final ImageView ivLogoBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relWeb;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvNoSignIn;

  @NonNull
  public final TextView tvNotVerifyCode;

  @NonNull
  public final TextView tvRegisterProtocol;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final WebView webView;

  /**
   * Stores each argument in the field of the same name, so a subclass must pass the views in
   * exactly this parameter order. _localFieldCount goes to ViewDataBinding and gives how many
   * observable fields the binding will watch.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxAgree, EditText etPhone, AutoCompleteTextView etVerifyCode,
      ImageView imgBack, ImageView imgQqLogin, ImageView imgWxLogin, ImageView ivLogoBg,
      ProgressBar progressBar, RelativeLayout relWeb, RelativeLayout rlLogin, TextView tvLogin,
      TextView tvLoginPwd, TextView tvNoSignIn, TextView tvNotVerifyCode,
      TextView tvRegisterProtocol, TextView tvSendVerifyCode, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAgree = checkboxAgree;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.imgBack = imgBack;
    this.imgQqLogin = imgQqLogin;
    this.imgWxLogin = imgWxLogin;
    this.ivLogoBg = ivLogoBg;
    this.progressBar = progressBar;
    this.relWeb = relWeb;
    this.rlLogin = rlLogin;
    this.tvLogin = tvLogin;
    this.tvLoginPwd = tvLoginPwd;
    this.tvNoSignIn = tvNoSignIn;
    this.tvNotVerifyCode = tvNotVerifyCode;
    this.tvRegisterProtocol = tvRegisterProtocol;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.webView = webView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by delegating to the component overload, so both parentless paths
    // share one body.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, and under LayoutInflater rules
    // the root's layout_ attributes get no parent LayoutParams; use the overload taking a
    // ViewGroup when a parent is known.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as bound.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Use when the view was already inflated elsewhere, for example by a fragment's own inflater
    // call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against R.layout.fragment_login; the cast holds only
    // when the view really came from that layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
