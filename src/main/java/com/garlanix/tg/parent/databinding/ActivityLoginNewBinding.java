/*
 * Holds direct references to the views of the activity_login_new layout and offers static ways to
 * obtain them, by inflating that layout or by binding a view already inflated from it. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the overloads that take one, which call ViewDataBinding with R.layout.activity_login_new. The
 * concrete subclass resolves the fifteen views and passes them to the protected constructor, which
 * stores each in a public final field for the activity to use.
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

public abstract class ActivityLoginNewBinding extends ViewDataBinding {
  /**
   * Checkbox from checkbox_agree; like all fields here it is assigned once in the constructor.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView dxLogoImage;

  @NonNull
  public final ImageView logoBackgroundImage;

  @NonNull
  public final LinearLayout loginPhoneLayout;

  @NonNull
  public final LinearLayout loginPwdLayout;

  @NonNull
  public final LinearLayout jtgLogoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout wxLoginLayout;

  /**
   * Typed as a plain View, so callers can only use View methods on it without casting.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView loginProtocolText;

  @NonNull
  public final TextView noSignInText;

  /**
   * Plain View taken from view_bg.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Parameter order must match the order the subclass passes its views in; names differ from the
   * fields, e.g. imgBack becomes backImage, mLlJtgLogo becomes jtgLogoLayout and viewBg becomes
   * backgroundView.
   */
  protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxAgree, ImageView imgBack, ImageView ivDxLogo,
      ImageView ivLogoBg, LinearLayout llLoginPhone, LinearLayout llLoginPwd,
      LinearLayout mLlJtgLogo, ProgressBar progressBar, RelativeLayout rlTitle,
      RelativeLayout rlWxLogin, View titleBar, TextView tvLogin, TextView tvLoginProtocol,
      TextView tvNoSignIn, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = checkboxAgree;
    this.backImage = imgBack;
    this.dxLogoImage = ivDxLogo;
    this.logoBackgroundImage = ivLogoBg;
    this.loginPhoneLayout = llLoginPhone;
    this.loginPwdLayout = llLoginPwd;
    this.jtgLogoLayout = mLlJtgLogo;
    this.progressBar = progressBar;
    this.titleLayout = rlTitle;
    this.wxLoginLayout = rlWxLogin;
    this.titleBar = titleBar;
    this.loginText = tvLogin;
    this.loginProtocolText = tvLoginProtocol;
    this.noSignInText = tvNoSignIn;
    this.backgroundView = viewBg;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses null and false for parent and attach, matching the no-parent case of the public
    // overload.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, the inflater can take layout params from it; attachToRoot decides
    // whether the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every overload here, so all of them produce a binding for
    // activity_login_new.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
  }

  public static ActivityLoginNewBinding bind(@NonNull View view) {
    // The view passed in must be the root of an activity_login_new layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build, which is what makes the cast to
    // this type hold.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }
}
