// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth), not published to Maven:
// the SDK's log reporter. Keeps the switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public boolean isLoggerEnable() {
        return loggerEnable;
    }
}
