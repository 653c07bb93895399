/*
 * ButterKnife binding that attaches the fragment's web view on construction and detaches it on
 * unbind. The two calls must be paired, and unbind works only once.
 */
package com.garlanix.tg.parent.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;

public class UserAgreementFragment_ViewBinding implements Unbinder {
    private UserAgreementFragment target;

    @UiThread
    public UserAgreementFragment_ViewBinding(UserAgreementFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if it is not a CommonWebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserAgreementFragment target = this.target;
        // A second unbind fails here because the target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
