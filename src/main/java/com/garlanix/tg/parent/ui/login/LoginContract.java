/*
 * Declares the contract between the login screen and its presenter: Presenter holds the requests
 * (password, code and third-party login, SMS and captcha codes, invite codes, user lookup, saving
 * the account) and View holds the callbacks the results come back through. Several requests have a
 * callback of matching name, such as getTrySendCode with getTrySendCodeFinish and checkUserIsExist
 * with onIsUserExist.
 */
package com.garlanix.tg.parent.ui.login;

import android.content.Context;
import android.graphics.Bitmap;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

public interface LoginContract {

    interface Presenter extends BasePresenter<View> {

        void login(boolean needPhoneAuth, String account, String password, String token);

        void loginToQQ(Context context, String access_token, int thirdType);

        void loginByCode(boolean needPhoneAuth, String account, int autoLogin, String code);

        void getAuthCode(String phoneNumber);

        void inviteCode(String invite, UserLoginInfo loginInfo);

        void checkUserIsExist(String phone);

        void getTrySendCode(String mobile);

        void captcha(String mobile, String ticket, String randstr, String sceneId, String businessId);

        void getCaptcha();

        void saveAccount(String account, String password);
    }

    interface View extends BaseView {

        void onLoginSucceed(boolean success, String message, boolean isNewRegUser, UserLoginInfo loginInfo);

        /**
         * Unlike the other login callbacks, this one hands the view the raw HttpResult rather than
         * an unpacked message and login info.
         */
        void loginToQQFinish(boolean isSucceed, HttpResult message);

        void onLoginByCodeSucceed(boolean isSucceed, String message, boolean isNewRegUser, UserLoginInfo loginInfo);

        void onGetAuthCodeSucceed(boolean result, String message);

        void inviteCodeFinished(boolean isSuccess, String message, UserLoginInfo loginInfo);

        /**
         * Reports checkUserIsExist with a success flag, the response code and a message that is
         * empty on success and holds the error on failure.
         */
        void onIsUserExist(boolean isSucceed, Integer code, String message);

        void getTrySendCodeFinish(boolean b, Result result, String message);

        void onSetPassword(boolean result, String message);

        void captcha(boolean success, String code);

        /**
         * Passes the captcha image as a decoded Bitmap, whereas showCaptcha takes a path string.
         */
        void getCaptchaFinish(boolean b, Bitmap bitmap, String message);

        void showCaptcha(String captchaPath);
    }
}
