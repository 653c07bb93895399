/*
 * Binds LoginDialog's view fields and one shared click handler. The constructor finds each view
 * under a source view (by default the dialog window's decor view), casts it into the target's
 * field, and gives each clickable view a debouncing listener that forwards to
 * target.onViewClicked. It keeps its own references to the clickable views so unbind can detach
 * their listeners. unbind clears every target field it set and throws if called a second time.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * Binds the login dialog's fields and its click handler to views found in the decor view.
 */
public class LoginDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here marks the binding as already released.
   */
  private LoginDialog target;

  /**
   * Each of these holds a view whose click listener this binding installed. They are kept only so
   * unbind can remove those listeners.
   */
  private View viewBtnAuthCodeResend;
  private View viewBtnInputPasswordLogin;
  private View viewImgPhoneNumberClose;
  private View viewImgInputPasswordClose;
  private View viewImgAuthCodeClose;
  private View viewBtnPhoneNumberNext;
  private View viewTxtInputPasswordPhone;
  private View viewTxtInputPasswordForget;
  private View viewTxtAuthCodeAgreement;
  private View viewImgAuthCodeBack;
  private View viewBtnSettingPasswordSubmit;
  private View viewTxtAuthCodePhone;

  @UiThread
  public LoginDialog_ViewBinding(LoginDialog target) {
    // The decor view is the search root, so the dialog's content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    // The same view serves as a typed field and as a click target. castView fails with the field
    // name if the layout's view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_auth_code_resend, "field 'mBtnResend' and method 'onViewClicked'");
    target.mBtnResend = Utils.castView(view, R.id.btn_auth_code_resend, "field 'mBtnResend'", Button.class);
    viewBtnAuthCodeResend = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset posted by an earlier
    // click, so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve clickable views call this same method, so onViewClicked must tell them apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input_password_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_input_password_login, "field 'mBtnLogin'", Button.class);
    viewBtnInputPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click: it gets no field on the target, only the reference
    // kept here.
    view = Utils.findRequiredView(source, R.id.img_phone_number_close, "method 'onViewClicked'");
    viewImgPhoneNumberClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_input_password_close, "method 'onViewClicked'");
    viewImgInputPasswordClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_auth_code_close, "method 'onViewClicked'");
    viewImgAuthCodeClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_number_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_phone_number_next, "field 'mBtnNext'", Button.class);
    viewBtnPhoneNumberNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_input_password_phone, "field 'mTxtPhoneNumber' and method 'onViewClicked'");
    // A TextView bound as a field and also clickable, so onViewClicked receives taps on the shown
    // phone number.
    target.mTxtPhoneNumber = Utils.castView(view, R.id.txt_input_password_phone, "field 'mTxtPhoneNumber'", TextView.class);
    viewTxtInputPasswordPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_input_password_forget, "method 'onViewClicked'");
    viewTxtInputPasswordForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_auth_code_agreement, "method 'onViewClicked'");
    viewTxtAuthCodeAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_auth_code_back, "method 'onViewClicked'");
    viewImgAuthCodeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_password_submit, "method 'onViewClicked'");
    viewBtnSettingPasswordSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view. After it, the bindings are plain fields with no listeners.
    view = Utils.findRequiredView(source, R.id.txt_auth_code_phone, "field 'mTextPhone' and method 'onViewClicked'");
    target.mTextPhone = Utils.castView(view, R.id.txt_auth_code_phone, "field 'mTextPhone'", TextView.class);
    viewTxtAuthCodePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and a wrong view type fails
    // with the field name.
    target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_input_phone_number, "field 'mEditPhoneNumber'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'mEditPassword'", EditText.class);
    target.mTxtError = Utils.findRequiredViewAsType(source, R.id.txt_input_password_error, "field 'mTxtError'", TextView.class);
    target.mAuthCode1 = Utils.findRequiredViewAsType(source, R.id.edit_auth_code_1, "field 'mAuthCode1'", EditText.class);
    target.mAuthCode2 = Utils.findRequiredViewAsType(source, R.id.edit_auth_code_2, "field 'mAuthCode2'", EditText.class);
    target.mAuthCode3 = Utils.findRequiredViewAsType(source, R.id.edit_auth_code_3, "field 'mAuthCode3'", EditText.class);
    target.mAuthCode4 = Utils.findRequiredViewAsType(source, R.id.edit_auth_code_4, "field 'mAuthCode4'", EditText.class);
    target.mLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.layout_input_phone_number, "field 'mLayoutPhoneNumber'", LinearLayout.class);
    target.mLayoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_input_password, "field 'mLayoutPassword'", LinearLayout.class);
    target.mNoReceive = Utils.findRequiredViewAsType(source, R.id.layout_rejected, "field 'mNoReceive'", RelativeLayout.class);
    target.mLayoutAuthCode = Utils.findRequiredViewAsType(source, R.id.layout_input_auth_code, "field 'mLayoutAuthCode'", LinearLayout.class);
    // This one is bound as a plain View, with no cast, so its type in the layout is not checked.
    target.mlayoutSettingPassword = Utils.findRequiredView(source, R.id.layout_setting_password, "field 'mlayoutSettingPassword'");
    target.passwordTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_password_tips, "field 'passwordTipsTv'", TextView.class);
    target.settingPasswordEv = Utils.findRequiredViewAsType(source, R.id.edit_setting_password, "field 'settingPasswordEv'", EditText.class);
    target.mMoblieTips = Utils.findRequiredViewAsType(source, R.id.tv_mobile_tips, "field 'mMoblieTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled first, so a second unbind throws
    // instead of touching released views.
    LoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields releases its hold on this layout's views. The dialog must not
    // use them after unbind.
    target.mEditPhoneNumber = null;
    target.mBtnNext = null;
    target.mEditPassword = null;
    target.mBtnLogin = null;
    target.mTxtPhoneNumber = null;
    target.mTxtError = null;
    target.mAuthCode1 = null;
    target.mAuthCode2 = null;
    target.mAuthCode3 = null;
    target.mAuthCode4 = null;
    target.mTextPhone = null;
    target.mBtnResend = null;
    target.mLayoutPhoneNumber = null;
    target.mLayoutPassword = null;
    target.mNoReceive = null;
    target.mLayoutAuthCode = null;
    target.mlayoutSettingPassword = null;
    target.passwordTipsTv = null;
    target.settingPasswordEv = null;
    target.mMoblieTips = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the released dialog.
    viewBtnAuthCodeResend.setOnClickListener(null);
    viewBtnAuthCodeResend = null;
    viewBtnInputPasswordLogin.setOnClickListener(null);
    viewBtnInputPasswordLogin = null;
    viewImgPhoneNumberClose.setOnClickListener(null);
    viewImgPhoneNumberClose = null;
    viewImgInputPasswordClose.setOnClickListener(null);
    viewImgInputPasswordClose = null;
    viewImgAuthCodeClose.setOnClickListener(null);
    viewImgAuthCodeClose = null;
    viewBtnPhoneNumberNext.setOnClickListener(null);
    viewBtnPhoneNumberNext = null;
    viewTxtInputPasswordPhone.setOnClickListener(null);
    viewTxtInputPasswordPhone = null;
    viewTxtInputPasswordForget.setOnClickListener(null);
    viewTxtInputPasswordForget = null;
    viewTxtAuthCodeAgreement.setOnClickListener(null);
    viewTxtAuthCodeAgreement = null;
    viewImgAuthCodeBack.setOnClickListener(null);
    viewImgAuthCodeBack = null;
    viewBtnSettingPasswordSubmit.setOnClickListener(null);
    viewBtnSettingPasswordSubmit = null;
    viewTxtAuthCodePhone.setOnClickListener(null);
    viewTxtAuthCodePhone = null;
  }
}
