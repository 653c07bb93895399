/*
 * Gates an action on the user being logged in: requireLogin returns true when UserLoginManager
 * holds login info, and otherwise opens the login screen from the given activity and returns
 * false.
 */
package com.garlanix.tg.parent.common.utils;

import android.app.Activity;

import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;

public class LoginChecker {

    /**
     * 检查是否已登录，未登录时跳转到登录页
     */
    public static boolean requireLogin(Activity activity) {
        boolean isLogin = false;
        if (UserLoginManager.getInstance().getLoginInfo() != null) {
            isLogin = true;
        } else {
            activity.startActivity(LoginActivity.getIntent(activity));
            return false;
        }
        return isLogin;
    }
}
