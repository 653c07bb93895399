package com.garlanix.tg.parent.ui.login.bean;

/**
 * Event posted after a login; flag true closes the login entry screen.
 */
public class LoginEvent {

    /**
     * Final, so subscribers cannot change a posted event.
     */
    private final boolean flag;

    public LoginEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
