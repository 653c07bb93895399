package com.garlanix.tg.parent.common.widget.webview;

import android.webkit.WebView;

/**
 * Decides how CommonWebView handles a link; true means the listener handled it and the page is
 * not loaded by the WebView.
 */
public interface OnUrlLoadingListener {
    /**
     * Returning false lets the WebView load the url in place.
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);
}
