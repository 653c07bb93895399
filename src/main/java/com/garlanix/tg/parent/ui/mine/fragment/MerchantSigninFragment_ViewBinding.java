/*
 * Binds MerchantSigninFragment's toolbar and its CommonWebView by id through ButterKnife. Nothing
 * is wired to events. unbind only nulls the two fields so the fragment lets go of the views. A
 * second call throws IllegalStateException, because the first call clears the target reference.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;

public class MerchantSigninFragment_ViewBinding implements Unbinder {
  private MerchantSigninFragment target;

  @UiThread
  public MerchantSigninFragment_ViewBinding(MerchantSigninFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantSigninFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
  }
}
