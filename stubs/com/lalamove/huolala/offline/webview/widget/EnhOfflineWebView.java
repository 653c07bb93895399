// Stand-in for Huolala's offline web view (com.lalamove.huolala.offline.webview.widget
// .EnhOfflineWebView): the library is not published on Maven. Its offline packages come from
// Huolala's service, which does not exist here, so pages always load online: a plain system
// WebView that reports "not offline".
package com.lalamove.huolala.offline.webview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class EnhOfflineWebView extends WebView {

    public EnhOfflineWebView(Context context) {
        super(context);
    }

    public EnhOfflineWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getIsOffline() {
        return false;
    }
}
