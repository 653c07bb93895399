/*
 * Looks up the views of the password reset screen by id, fills the fragment's fields and sends
 * taps on the show-password icon, send-code text, confirm area and back icon to one onViewClicked.
 * Three of those views are also fields; the back icon is kept only here. unbind reverses every
 * step: it nulls the fields, detaches the four listeners and drops the fragment. The constructor
 * runs against the inflated view, and unbind may be called only once, when the fragment's view
 * goes away.
 */
package com.garlanix.tg.parent.ui.login.fragment;

import android.view.View;
import android.webkit.WebView;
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

/**
 * ButterKnife binding: finds the fields and wires the clicked views to onViewClicked.
 */
public class NewForgetPwdFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null afterwards means the binding is spent.
   */
  private NewForgetPwdFragment target;

  /**
   * Each view with a listener is kept so unbind can remove it; the fragment's fields are nulled
   * independently.
   */
  private View view_iv_show;

  private View view_tv_send_verify_code;

  private View view_rl_confirm;

  /**
   * The back icon has no fragment field, so this is the only reference to it.
   */
  private View view_img_back;

  @UiThread
  public NewForgetPwdFragment_ViewBinding(final NewForgetPwdFragment target, View source) {
    // Stored before any lookup so unbind can reach the fragment however far binding got.
    this.target = target;

    View view;
    // Required lookups throw at once if the layout lacks the id or the view has a different type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.txtToolbarTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title1, "field 'txtToolbarTitle1'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the listener; castView then checks the type and throws
    // on a mismatch.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    view_iv_show = view;
    // Debouncing drops a second tap that comes before the first is handled, which matters for the
    // send-code and confirm actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, which must switch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // Send-code is both a field and a click source, so the fragment can change its text or state
    // while taps still route here.
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'onViewClicked'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
    view_tv_send_verify_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm area, not the tvConfirm text inside it, is what receives the tap.
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    view_rl_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener; the fragment controls them directly.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mLlPwdPower = Utils.findRequiredViewAsType(source, R.id.ll_pwd_power, "field 'mLlPwdPower'", LinearLayout.class);
    target.tvNotVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_not_verify_code, "field 'tvNotVerifyCode'", TextView.class);
    // The ids spell "levle", and they must match the layout exactly or the lookup throws.
    target.mTvLevelOne = Utils.findRequiredViewAsType(source, R.id.tv_levle_one, "field 'mTvLevelOne'", TextView.class);
    target.mTvLevelTwo = Utils.findRequiredViewAsType(source, R.id.tv_levle_two, "field 'mTvLevelTwo'", TextView.class);
    target.mTvLevelThree = Utils.findRequiredViewAsType(source, R.id.tv_levle_three, "field 'mTvLevelThree'", TextView.class);
    target.mTvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'mTvLevelName'", TextView.class);
    // The web container and its WebView are bound like any other view; nothing here loads a page.
    target.relWeb = Utils.findRequiredViewAsType(source, R.id.rel_web, "field 'relWeb'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The back icon only routes clicks, so it is found without a field name.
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
    // Read into a local so the fields can still be cleared after the member is nulled.
    NewForgetPwdFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the binding counts as cleared even if a later step fails.
    this.target = null;

    // Nulling the fields lets the fragment drop references to views it no longer shows.
    target.etPhone = null;
    target.etPassword = null;
    target.tvConfirm = null;
    target.txtToolbarTitle1 = null;
    target.toolbar = null;
    target.ivShow = null;
    target.etVerifyCode = null;
    target.tvSendVerifyCode = null;
    target.rlConfirm = null;
    target.progressBar = null;
    target.mLlPwdPower = null;
    target.tvNotVerifyCode = null;
    target.mTvLevelOne = null;
    target.mTvLevelTwo = null;
    target.mTvLevelThree = null;
    target.mTvLevelName = null;
    target.relWeb = null;
    target.webView = null;

    // Each listener holds the fragment, so it is detached before the view reference is dropped.
    view_iv_show.setOnClickListener(null);
    view_iv_show = null;
    view_tv_send_verify_code.setOnClickListener(null);
    view_tv_send_verify_code = null;
    view_rl_confirm.setOnClickListener(null);
    view_rl_confirm = null;
    view_img_back.setOnClickListener(null);
    view_img_back = null;
  }
}
