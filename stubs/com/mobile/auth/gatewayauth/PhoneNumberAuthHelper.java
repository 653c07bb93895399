// Stand-in for Aliyun one-tap phone login (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper), not
// published to Maven. No carrier gateway exists here: every check or token request fails with the
// SDK's "environment check failed" result (code 600005), sent to the listener.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;
    static final String FAILED_JSON = "{\"code\":\"600005\",\"msg\":\"one-tap login is not available\"}";

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String authSDKInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
        authSDKInfo = secret;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int serviceType) {
        if (listener != null) {
            listener.onTokenFailed(FAILED_JSON);
        }
    }

    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed(FAILED_JSON);
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        preLoginListener.onTokenFailed("", FAILED_JSON);
    }

    public void quitLoginPage() {
    }
}
