package com.garlanix.tg.parent.flutter.bean;

/**
 * Event posted when the user logs in (true) or out (false).
 */
public class IsLoginEvent {

    private final boolean isLogin;

    public IsLoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
