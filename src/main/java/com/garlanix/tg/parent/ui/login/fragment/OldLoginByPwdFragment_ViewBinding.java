/*
 * Connects the old password-login fragment to its inflated layout. The constructor looks up each
 * required view by resource id and stores fourteen of them in the fragment's fields. It also
 * attaches debounced click listeners to eight views, and every one of them calls the fragment's
 * single onViewClicked, so that method must tell them apart by the clicked view. The binding keeps
 * its own references to those eight clickable views because four of them have no fragment field.
 * unbind undoes both steps and may run only once per binding.
 */
package com.garlanix.tg.parent.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class OldLoginByPwdFragment_ViewBinding implements Unbinder {
  /**
   * Fragment currently bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OldLoginByPwdFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners; each is set in the constructor
   * and cleared in unbind.
   */
  private View ivShowView;

  private View tvForgetPwdView;

  private View rlLoginView;

  private View ivCaptchaView;

  private View imgBackView;

  private View imgQqLoginView;

  private View imgWxLoginView;

  private View tvLoginPwdView;

  /**
   * Must run on the UI thread with source as the fragment's root view. Any id missing from the
   * layout, or of the wrong type, makes the lookup throw an exception quoting the description
   * string, so layout ids and fragment fields must change together.
   */
  @UiThread
  public OldLoginByPwdFragment_ViewBinding(final OldLoginByPwdFragment fragment, View source) {
    this.target = fragment;

    fragment.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    fragment.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    fragment.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so the field,
    // the saved reference and the listener all share the same instance.
    View view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    fragment.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap, for example on
    // the login row, does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    fragment.tvForgetPwd = Utils.castView(view1, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    fragment.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    fragment.rlLogin = Utils.castView(view2, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'mCheckBox'", CheckBox.class);
    fragment.mTvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tv_login_protocol, "field 'mTvLoginProtocol'", TextView.class);
    fragment.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
    View view3 = Utils.findRequiredView(source, R.id.iv_captcha, "field 'mIvCaptcha' and method 'onViewClicked'");
    fragment.mIvCaptcha = Utils.castView(view3, R.id.iv_captcha, "field 'mIvCaptcha'", ImageView.class);
    ivCaptchaView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.mLlCaptcha = Utils.findRequiredViewAsType(source, R.id.ll_captcha, "field 'mLlCaptcha'", LinearLayout.class);
    // The remaining four views are click targets only; their description names just the method
    // because the fragment has no field for them.
    View view4 = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.img_qq_login, "method 'onViewClicked'");
    imgQqLoginView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.img_wx_login, "method 'onViewClicked'");
    imgWxLoginView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'onViewClicked'");
    tvLoginPwdView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local before nulling it, so a second call finds null and throws. Clearing
   * the fields leaves the fragment holding no views, and removing the listeners drops the views'
   * references to the fragment held by the anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OldLoginByPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etPassword = null;
    target.ivShow = null;
    target.tvForgetPwd = null;
    target.progressBar = null;
    target.tvLogin = null;
    target.rlLogin = null;
    target.mCheckBox = null;
    target.mTvLoginProtocol = null;
    target.mEtCaptcha = null;
    target.mIvCaptcha = null;
    target.mLlCaptcha = null;

    // The saved references are used here because the fragment fields were nulled above, and four
    // of these views never had a field.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    ivCaptchaView.setOnClickListener(null);
    ivCaptchaView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgQqLoginView.setOnClickListener(null);
    imgQqLoginView = null;
    imgWxLoginView.setOnClickListener(null);
    imgWxLoginView = null;
    tvLoginPwdView.setOnClickListener(null);
    tvLoginPwdView = null;
  }
}
