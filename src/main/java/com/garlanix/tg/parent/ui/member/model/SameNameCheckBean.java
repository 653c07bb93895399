/*
 * Carries a name-comparison result as an int type and a Boolean checkRes.
 */
package com.garlanix.tg.parent.ui.member.model;

//人名比对校验类
public class SameNameCheckBean {
    /**
     * type:类型 0 第三方客户端 1 小程序 2 平台服务商  3 租户端客户端
     * checkRes ：权限
     */
    private int type;
    /**
     * Boxed, so it stays null when unset, and unboxing that null throws NullPointerException.
     */
    private Boolean checkRes;
    public Boolean getCheckRes() {
        return checkRes;
    }

    public int getType() {
        return type;
    }

    public void setCheckRes(Boolean checkRes) {
        this.checkRes = checkRes;
    }

    public void setType(int type) {
        this.type = type;
    }
}
