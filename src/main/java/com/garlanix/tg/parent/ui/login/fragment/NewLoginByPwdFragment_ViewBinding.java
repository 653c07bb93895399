/*
 * Looks up the views of the password login screen by id, fills the fragment's fields and sends
 * taps on login, forgot-password, show-password, the captcha image and back to one onViewClicked.
 * The back icon is the only clicked view with no fragment field. unbind undoes it all: fields
 * nulled, five listeners detached, fragment released. The constructor must run against the
 * inflated view, and unbind may be called only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding: finds the fields and wires the clicked views to onViewClicked.
 */
public class NewLoginByPwdFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a second call.
   */
  private NewLoginByPwdFragment target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View view_img_back;

  private View view_iv_captcha;

  private View view_iv_show;

  private View view_rl_login;

  private View view_tv_forget_pwd;

  @UiThread
  public NewLoginByPwdFragment_ViewBinding(final NewLoginByPwdFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once with an exception naming the field when the layout lacks the
    // id or the type is wrong.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A single lookup gives both the rlLogin field and the click source, and castView checks its
    // type.
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    view_rl_login = view;
    // Debouncing drops a second tap before the first is handled, so one tap sends at most one
    // login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field; any links or taps on the protocol text are set up by the fragment.
    target.mTvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tv_login_protocol, "field 'mTvLoginProtocol'", TextView.class);
    // The forgot-password link gets both a field and a click route.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view_tv_forget_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    view_iv_show = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    // The captcha image is clickable and a field, so the fragment can replace its picture while
    // taps still reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'mIvCaptcha' and method 'onViewClicked'");
    target.mIvCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'mIvCaptcha'", ImageView.class);
    view_iv_captcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
    target.mLlCaptcha = Utils.findRequiredViewAsType(source, R.id.ll_captcha, "field 'mLlCaptcha'", LinearLayout.class);
    // The agreement checkbox has no listener here; the fragment reads its state itself.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'mCheckBox'", CheckBox.class);
    // The back icon is found only for its click, with no field assigned.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the member is cleared, so the fields below can still be nulled.
    NewLoginByPwdFragment target = this.target;
    // A second unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its view is destroyed.
    target.etPhone = null;
    target.etPassword = null;
    target.rlLogin = null;
    target.mTvLoginProtocol = null;
    target.tvForgetPwd = null;
    target.ivShow = null;
    target.progressBar = null;
    target.tvErrorTip = null;
    target.tvLogin = null;
    target.mIvClear = null;
    target.mIvCaptcha = null;
    target.mEtCaptcha = null;
    target.mLlCaptcha = null;
    target.mCheckBox = null;

    // Listeners are detached before each view reference is dropped, since each listener refers
    // back to the fragment.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_iv_captcha.setOnClickListener(null);
    view_iv_captcha = null;
    view_iv_show.setOnClickListener(null);
    view_iv_show = null;
    view_rl_login.setOnClickListener(null);
    view_rl_login = null;
    view_tv_forget_pwd.setOnClickListener(null);
    view_tv_forget_pwd = null;
  }
}
