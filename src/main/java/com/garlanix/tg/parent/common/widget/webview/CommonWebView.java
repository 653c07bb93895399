/*
 * Sets up a WebView for H5 pages when it is built. The decision on each link goes to an
 * OnUrlLoadingListener, which can be set or replaced at any time.
 */
package com.garlanix.tg.parent.common.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's plain H5 WebView: JavaScript and DOM storage on, links opened in place unless an
 * OnUrlLoadingListener handles them.
 */
public class CommonWebView extends WebView {

    /**
     * Read on each navigation, so a listener set after construction applies to later links.
     */
    private OnUrlLoadingListener loadingListener;

    public CommonWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With overview mode below, the page's viewport meta tag is honoured and pages open zoomed
        // out to fit the width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (loadingListener != null) {
                    return loadingListener.shouldOverrideUrlLoading(view, url);
                }
                // false lets the WebView load the URL itself, in this view.
                return false;
            }
        });
    }

    public void setLoadingListener(OnUrlLoadingListener listener) {
        this.loadingListener = listener;
    }
}
