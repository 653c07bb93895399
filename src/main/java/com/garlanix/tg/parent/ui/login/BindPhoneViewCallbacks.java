/*
 * Static hooks for each bind-phone outcome, each taking the view plus a success flag and message.
 * The success variants also carry a new-user flag and the login info. With empty bodies, calling
 * any of them leaves the view and its arguments untouched.
 */
package com.garlanix.tg.parent.ui.login;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.pelratro.soft.httplibrary.bean.Result;

/**
 * No-op callbacks taking a {@link BindPhoneContract.View}.
 */
public final class BindPhoneViewCallbacks {
    public static void showBindSucceed(BindPhoneContract.View view, boolean isSucceed, String msg, boolean isNewRegUser, UserLoginInfo loginBean) {
    }

    public static void showBindByCodeSucceed(BindPhoneContract.View view, boolean isSucceed, String msg, boolean isNewRegUser, UserLoginInfo loginBean) {
    }

    public static void showBindFailed(BindPhoneContract.View view, boolean isSucceed, String msg) {
    }

    /**
     * Unlike the other variants, this one receives the raw Result object next to the message.
     */
    public static void showBindResult(BindPhoneContract.View view, boolean isSucceed, Result result, String msg) {
    }

    public static void showBindMessage(BindPhoneContract.View view, boolean isSucceed, String msg) {
    }
}
