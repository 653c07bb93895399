/*
 * Holds typed references to the views of the fragment_login_new layout, with factories to inflate
 * that layout or bind an existing view of it. The inflate overloads all reach
 * ViewDataBinding.inflateInternal, and the bind overloads reach ViewDataBinding.bind, each with
 * R.layout.fragment_login_new. The forms that omit the component use
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once by a subclass
 * through the protected constructor.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public abstract class FragmentLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivLogoBg;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final LinearLayout llLoginPwd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWxLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginProtocol;

  @NonNull
  public final TextView tvNoSignIn;

  @NonNull
  public final View viewBg;

  /**
   * Views are assigned to fields in parameter order, so a subclass must keep that order. viewBg is
   * typed as a plain View, so callers get only View methods on it.
   */
  protected FragmentLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxAgree, ImageView imgBack, ImageView ivLogoBg, LinearLayout llLoginPhone,
      LinearLayout llLoginPwd, ProgressBar progressBar, RelativeLayout rlTitle,
      RelativeLayout rlWxLogin, TextView tvLogin, TextView tvLoginProtocol, TextView tvNoSignIn,
      View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAgree = checkboxAgree;
    this.imgBack = imgBack;
    this.ivLogoBg = ivLogoBg;
    this.llLoginPhone = llLoginPhone;
    this.llLoginPwd = llLoginPwd;
    this.progressBar = progressBar;
    this.rlTitle = rlTitle;
    this.rlWxLogin = rlWxLogin;
    this.tvLogin = tvLogin;
    this.tvLoginProtocol = tvLoginProtocol;
    this.tvNoSignIn = tvNoSignIn;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached view whose root layout_ attributes get no parent
    // LayoutParams.
    return ViewDataBinding.<FragmentLoginNewBinding>inflateInternal(inflater, R.layout.fragment_login_new, null, false, component);
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that the four-argument overload holds the only inflate body.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is also added to root.
    return ViewDataBinding.<FragmentLoginNewBinding>inflateInternal(inflater, R.layout.fragment_login_new, root, attachToRoot, component);
  }

  public static FragmentLoginNewBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_login_new view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only for a view inflated from R.layout.fragment_login_new.
    return (FragmentLoginNewBinding)bind(component, view, R.layout.fragment_login_new);
  }
}
