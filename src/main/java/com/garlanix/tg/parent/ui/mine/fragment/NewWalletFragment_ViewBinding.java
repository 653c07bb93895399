/*
 * ButterKnife binding for NewWalletFragment: the constructor sets mWebView from the common_webview
 * id, and unbind nulls it again so the view can be released.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;

public class NewWalletFragment_ViewBinding implements Unbinder {
  private NewWalletFragment target;

  @UiThread
  public NewWalletFragment_ViewBinding(NewWalletFragment target, View source) {
    this.target = target;

    // Fails with an exception naming mWebView if the layout lacks the view or it is not a
    // CommonWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWalletFragment target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
