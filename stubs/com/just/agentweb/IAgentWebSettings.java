// Stand-in for AgentWeb's settings interface (com.just.agentweb.IAgentWebSettings): AgentWeb is not
// served.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T extends WebSettings> {

    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
