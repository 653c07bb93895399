/*
 * Mutable holder for one SSO cookie as a name and value pair; both fields stay null until their
 * setters run.
 */
package com.garlanix.tg.parent.flutter;

public class CookieHolder {
    private String ssoName;

    private String ssoValue;

    public String getSsoName() {
        return ssoName;
    }

    public String getSsoValue() {
        return ssoValue;
    }

    public void setSsoName(String ssoName) {
        this.ssoName = ssoName;
    }

    public void setSsoValue(String ssoValue) {
        this.ssoValue = ssoValue;
    }
}
