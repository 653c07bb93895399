/*
 * Holds one show flag, which stays false until setShow is called.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

public class PopuIsShowBean {
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
