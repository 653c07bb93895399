/*
 * Lets JavaScript in a web page close the hosting activity through a method exposed to the page.
 */
package com.garlanix.tg.parent.common.widget.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class AndroidToJs {

    private Activity mActivity;

    public AndroidToJs(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void navBackClick() {
        mActivity.finish();
    }
}
