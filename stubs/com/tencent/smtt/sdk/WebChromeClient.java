// Stand-in for the Tencent X5 WebView SDK's chrome client (com.tencent.smtt.sdk.WebChromeClient):
// the X5 core is not served. The X5 WebView stand-in passes the system WebView's chrome callbacks
// on to it.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
    }
}
