package com.garlanix.tg.parent.ui.login.bean;

/**
 * Access token of the community (WordPress forum) account, with its forum user id.
 */
public class WPTokenBean {

    /**
     * Both values are null until set. The forum user id is kept as a String.
     */
    private String wpToken;
    private String wpUserId;

    public String getWpToken() {
        return wpToken;
    }

    public void setWpToken(String wpToken) {
        this.wpToken = wpToken;
    }

    public String getWpUserId() {
        return wpUserId;
    }

    public void setWpUserId(String wpUserId) {
        this.wpUserId = wpUserId;
    }
}
