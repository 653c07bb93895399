// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth), not published to Maven.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
