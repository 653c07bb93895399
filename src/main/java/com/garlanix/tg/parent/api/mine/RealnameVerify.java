/*
 * Wraps the identity verification record; getAuthInfo returns null when none was set.
 */
package com.garlanix.tg.parent.api.mine;

import java.io.Serializable;

/**
 * 实名认证（身份证）信息
 */
public class RealnameVerify implements Serializable {

    private UserAuthInfo authInfo;

    public UserAuthInfo getAuthInfo() {
        return authInfo;
    }
}
