// Stand-in for AgentWeb's AgentWebView (com.just.agentweb.AgentWebView): AgentWeb is not served.
// In the library it is the system WebView with fixes for old Android versions; here it is the
// system WebView itself, used from layouts.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
