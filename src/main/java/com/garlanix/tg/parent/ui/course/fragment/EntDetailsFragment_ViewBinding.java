/*
 * ButterKnife binding that finds the required common_webview in the source view and stores it in
 * EntDetailsFragment.mWebView. Unbind may run once and clears that field; a second unbind throws
 * IllegalStateException.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;

public class EntDetailsFragment_ViewBinding implements Unbinder {
  private EntDetailsFragment target;

  @UiThread
  public EntDetailsFragment_ViewBinding(EntDetailsFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a CommonWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
