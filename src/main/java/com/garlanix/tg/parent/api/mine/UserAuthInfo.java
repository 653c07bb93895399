/*
 * Holds a verification record's boxed id and its integer status, which defaults to 0.
 */
package com.garlanix.tg.parent.api.mine;

import java.io.Serializable;

/**
 * 实名认证信息
 */
public class UserAuthInfo implements Serializable {

    private Long id;
    private int status;  // 认证状态

    public Long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
