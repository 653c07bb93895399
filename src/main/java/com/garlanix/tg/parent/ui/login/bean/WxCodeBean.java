package com.garlanix.tg.parent.ui.login.bean;

/**
 * Event carrying the code of a WeChat authorisation.
 */
public class WxCodeBean {

    /**
     * The code stays null until setCode is called.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
