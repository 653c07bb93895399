// Stand-in for AgentWeb's default client (com.just.agentweb.DefaultWebClient): AgentWeb is not
// served. Only the choice of how links to other apps are opened.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
