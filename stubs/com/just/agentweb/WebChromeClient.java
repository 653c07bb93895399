// Stand-in for AgentWeb's chrome client (com.just.agentweb.WebChromeClient): AgentWeb is not served.
// As in AgentWeb, it is a system WebChromeClient that the app subclasses.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
