// Stand-in for AgentWeb's base settings (com.just.agentweb.AbsAgentWebSettings): AgentWeb is not
// served. toSetting keeps the WebView's settings (JavaScript on, as AgentWeb sets them) for the
// subclass to change; bindAgentWebSupport is called once the AgentWeb is built.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {

    private WebSettings mWebSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    final void bind(AgentWeb agentWeb) {
        bindAgentWebSupport(agentWeb);
    }
}
