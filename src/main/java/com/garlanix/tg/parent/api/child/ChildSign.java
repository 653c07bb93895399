/*
 * Serializable record of one sign-in or sign-out of a child, read through getters only: the
 * child's name and avatar, the place, the type code, the operator and the creation time.
 */
package com.garlanix.tg.parent.api.child;

import java.io.Serializable;

/**
 * 孩子签到记录: who signed the child in or out, where and when.
 */
public class ChildSign implements Serializable {

    /**
     * Boxed, so it is null when absent.
     */
    private Long id;
    private String c_name;
    private String head_url;
    private String shop_name;
    /**
     * 1 = signed in, 2 = signed out.
     */
    private int type;
    private String operator;
    private long ctime;

    public Long getId() {
        return id;
    }

    public String getC_name() {
        return c_name;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getType() {
        return type;
    }

    public String getOperator() {
        return operator;
    }

    public long getCtime() {
        return ctime;
    }
}
