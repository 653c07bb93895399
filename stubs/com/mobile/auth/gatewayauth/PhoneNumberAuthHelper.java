// Stand-in for Aliyun one-tap phone login (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper), not
// published to Maven. No carrier gateway exists here: every check or token request fails with the
// SDK's "environment check failed" result (code 600005), sent to the listener.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;
    static final String FAILED_JSON = "{\"code\":\"600005\",\"msg\":\"one-tap login is not available\"}";

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String authSDKInfo;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private boolean checkedScopeExpanded;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final List<AuthRegisterXmlConfig> privacyXmlConfigs = new ArrayList<>();
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private final Map<String, AuthRegisterViewConfig> privacyViewConfigs = new LinkedHashMap<>();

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

    /**
     * Unlike the SDK, which can report success, this fails at once, before returning, with
     * onTokenFailed(FAILED_JSON); serviceType is ignored, and nothing is reported without a
     * listener.
     */
    public void checkEnvAvailable(int serviceType) {
        if (listener != null) {
            listener.onTokenFailed(FAILED_JSON);
        }
    }

    /**
     * The SDK opens its login page here; this stub opens none and fails at once, so quitLoginPage
     * and hideLoginLoading have no page to act on.
     */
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

    public void quitPrivacyPage() {
    }

    public void hideLoginLoading() {
    }

    /** Pre-login data is never fetched here, so there is nothing to clear. */
    public void clearPreInfo() {
    }

    /** No SIM carrier is reachable: the name is empty. */
    public String getCurrentCarrierName() {
        return "";
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public void expandAuthPageCheckedScope(boolean expand) {
        this.checkedScopeExpanded = expand;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        viewConfigs.put(name, config);
    }

    public void addPrivacyAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        privacyViewConfigs.put(name, config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removePrivacyAuthRegisterViewConfig() {
        privacyViewConfigs.clear();
    }

    public void removePrivacyRegisterXmlConfig() {
        privacyXmlConfigs.clear();
    }
}
