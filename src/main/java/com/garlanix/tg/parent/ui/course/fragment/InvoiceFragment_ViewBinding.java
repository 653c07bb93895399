/*
 * Binds InvoiceFragment.mWebView to the common_webview view inside source and clears it on unbind.
 * The constructor throws if that id is missing or is not a CommonWebView, and a second unbind
 * throws IllegalStateException.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.webview.CommonWebView;

public class InvoiceFragment_ViewBinding implements Unbinder {
    private InvoiceFragment target;

    @UiThread
    public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this is cleared, goInvoiceList's null check stops late payment callbacks from
        // reloading a released view.
        target.mWebView = null;
    }
}
