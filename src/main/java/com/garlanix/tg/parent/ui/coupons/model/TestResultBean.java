/*
 * Records the outcome of checking a coupon: a code, a pass flag and a message. Each has a getter
 * and a setter, and all three appear in toString.
 */
package com.garlanix.tg.parent.ui.coupons.model;

import java.io.Serializable;

public class TestResultBean implements Serializable {

    private String code;

    /**
     * This defaults to false, so a bean whose pass value was never set reads as a failed check.
     */
    private boolean pass;

    private String message;

    public String getCode() {
        return code;
    }

    public boolean isPass() {
        return pass;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    @Override
    public String toString() {
        return "TestResultBean{" +
                "code='" + code + '\'' +
                ", pass=" + pass +
                ", message='" + message + '\'' +
                '}';
    }
}
