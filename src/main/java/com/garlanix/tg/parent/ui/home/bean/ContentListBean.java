package com.garlanix.tg.parent.ui.home.bean;

/**
 * One option of the course filter panel. check is the state shown while the panel is open;
 * checkConfirm is the state last applied with the confirm button.
 */
public class ContentListBean {

    private String name;
    /**
     * Both flags start false.
     */
    private boolean check;
    /**
     * This is kept apart from check so that taps made while the panel is open leave the applied
     * filter alone until confirm.
     */
    private boolean checkConfirm;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isCheckConfirm() {
        return checkConfirm;
    }

    public void setCheckConfirm(boolean checkConfirm) {
        this.checkConfirm = checkConfirm;
    }
}
