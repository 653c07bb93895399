/*
 * Carries one flag from a name check. Because checkRes is a primitive, it reads false when it is
 * never set.
 */
package com.garlanix.tg.parent.ui.member.model;

public class NameCheckBean {
    //权限
    private boolean checkRes;

    public boolean isCheckRes() {
        return checkRes;
    }

    public void setCheckRes(boolean checkRes) {
        this.checkRes = checkRes;
    }
}
