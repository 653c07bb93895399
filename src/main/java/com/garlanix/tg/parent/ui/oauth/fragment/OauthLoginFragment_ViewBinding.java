/*
 * Binds OauthLoginFragment's fields and clicks to its layout. The constructor looks up the
 * toolbar, the expired-hint text and the login button, and fails if a required view is absent or
 * of the wrong type. It routes clicks on the login button and the cancel text to the fragment's
 * onClick through ButterKnife's debouncing listener. unbind reverses all of this and may run only
 * once.
 */
package com.garlanix.tg.parent.ui.oauth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class OauthLoginFragment_ViewBinding implements Unbinder {
  private OauthLoginFragment target;

  private View btnLoginView;

  private View tvCancelLoginView;

  @UiThread
  public OauthLoginFragment_ViewBinding(final OauthLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvExpiredHint = Utils.findRequiredViewAsType(source, R.id.tv_expired_hint, "field 'mTvExpiredHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    // The login button view is kept so unbind can remove its listener later.
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_login, "method 'onClick'");
    tvCancelLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OauthLoginFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvExpiredHint = null;
    target.mBtnLogin = null;

    // Listeners are cleared so the views stop holding the fragment after unbinding.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvCancelLoginView.setOnClickListener(null);
    tvCancelLoginView = null;
  }
}
