package com.garlanix.tg.parent.ui.login.bean;

/**
 * Event telling the login screens which login mode produced the coming login result.
 */
public class CodeOrPwdBean {

    /**
     * Left unset, the type reads 0.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
