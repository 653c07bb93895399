/*
 * Plain bean holding an SSO cookie name and value, the same shape as CookieHolder; fields are null
 * until set.
 */
package com.garlanix.tg.parent.flutter.bean;

public class CookiedBean {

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
