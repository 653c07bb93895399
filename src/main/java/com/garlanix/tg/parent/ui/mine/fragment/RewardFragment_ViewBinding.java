/*
 * Butter Knife binder for RewardFragment: the constructor looks up the WebView by id in the
 * inflated view and assigns it to the fragment. unbind clears that field and the target, so each
 * binding can be released once.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;

public class RewardFragment_ViewBinding implements Unbinder {
    private RewardFragment target;

    @UiThread
    public RewardFragment_ViewBinding(RewardFragment target, View source) {
        this.target = target;

        // Throws if no view with this id exists or if it is not a CommonWebView; the string only
        // names the field in that error message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardFragment target = this.target;
        // A second unbind finds target already null and throws, which enforces release at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
