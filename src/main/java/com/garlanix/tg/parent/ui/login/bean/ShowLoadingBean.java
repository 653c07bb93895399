package com.garlanix.tg.parent.ui.login.bean;

/**
 * Event that shows (type 0) or hides (any other type) the waiting dialog of the login screens.
 */
public class ShowLoadingBean {

    /**
     * A new bean left unset has type 0, so it shows the dialog.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
