// Stand-in for AgentWeb's page client (com.just.agentweb.WebViewClient): AgentWeb is not served. As
// in AgentWeb, it is a system WebViewClient that the app subclasses.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
