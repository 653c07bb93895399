package com.garlanix.tg.parent.ui.login.bean;

/**
 * Result of the web captcha page (JSON from its JsBridge.getData): the ticket and random string
 * to send with the SMS request; randstr "fail" means the captcha failed.
 */
public class JsBridgeBean {

    /**
     * There are no setters. Both fields are filled only from the JSON and stay null when absent.
     */
    private String ticket;
    private String randstr;

    public String getTicket() {
        return ticket;
    }

    public String getRandstr() {
        return randstr;
    }
}
