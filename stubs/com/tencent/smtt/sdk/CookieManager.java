// Stand-in for the Tencent X5 WebView SDK's cookie store (com.tencent.smtt.sdk.CookieManager): the X5
// core is a native browser engine that is not served and does not load on a desktop JVM. Only the
// members the app calls; cookies are kept in the system WebView cookie store, as X5 does when its
// core is not installed.
package com.tencent.smtt.sdk;

import android.webkit.ValueCallback;

public class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    private android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public String getCookie(String url) {
        return system().getCookie(url);
    }

    public void setCookie(String url, String value) {
        system().setCookie(url, value);
    }

    public boolean hasCookies() {
        return system().hasCookies();
    }

    public void removeAllCookie() {
        system().removeAllCookies(null);
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        system().removeAllCookies(callback);
    }

    public void flush() {
        system().flush();
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        system().setAcceptThirdPartyCookies(webView.getSystemWebView(), accept);
    }
}
