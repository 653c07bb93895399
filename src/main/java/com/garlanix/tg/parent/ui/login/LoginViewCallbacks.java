/*
 * Static hooks, one per login-screen outcome: auth code, captcha, send-code attempt, login, raw
 * HTTP result, password setup, user existence, invite code and plain messages. Each takes the view
 * first and mostly a success flag and message. Their bodies are empty, so none of them touches the
 * view.
 */
package com.garlanix.tg.parent.ui.login;

import android.graphics.Bitmap;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

/**
 * No-op callbacks taking a {@link LoginContract.View}.
 */
public final class LoginViewCallbacks {
    public static void showAuthCodeResult(LoginContract.View view, boolean isSucceed, String msg) {
    }

    /**
     * The captcha image arrives as a Bitmap next to the flag and message.
     */
    public static void showCaptchaResult(LoginContract.View view, boolean isSucceed, Bitmap bitmap, String msg) {
    }

    public static void showTrySendCodeResult(LoginContract.View view, boolean isSucceed, Result response, String msg) {
    }

    public static void showLoginResult(LoginContract.View view, boolean b, String msg, UserLoginInfo response) {
    }

    /**
     * Takes no message string; any text would have to come from the HttpResult itself.
     */
    public static void showHttpResult(LoginContract.View view, boolean successful, HttpResult response) {

    }

    public static void showSetPasswordResult(LoginContract.View view, boolean isSucceed, String msg) {
    }

    /**
     * The response is a boxed Integer, so it may be null.
     */
    public static void showUserExistResult(LoginContract.View view, boolean isSucceed, Integer response, String msg) {
    }

    public static void showLoginSucceed(LoginContract.View view, boolean isSucceed, String msg, boolean isNewRegUser, UserLoginInfo userInfo) {
    }

    public static void showLoginByCodeSucceed(LoginContract.View view, boolean isSucceed, String msg, boolean isNewRegUser, UserLoginInfo loginBean) {
    }

    public static void showInviteCodeResult(LoginContract.View view, boolean isSucceed, String msg) {
    }

    /**
     * The only hook here without a success flag.
     */
    public static void showMessage(LoginContract.View view, String msg) {
    }
}
