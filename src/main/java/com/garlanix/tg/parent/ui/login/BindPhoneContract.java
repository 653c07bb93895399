/*
 * Declares the contract between the phone-binding screen and its presenter: Presenter holds the
 * requests (bind with or without a verification code, send or check codes, captcha, WeChat binding
 * changes) and View holds the callbacks each request reports back through.
 */
package com.garlanix.tg.parent.ui.login;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

public interface BindPhoneContract {

    interface Presenter extends BasePresenter<View> {

         void bindPhone(String platformUserId, String phone, String platformType, String verifyCode);

         void getAuthCode(String phoneNumber);

         void captcha(String mobile, String ticket, String randstr, String sceneId, String businessId);

         void changeWechatBinding(String platformUserId, String userId, List<String> bindingTypes);

         void getTrySendCode(String mobile);

        // 不带验证码绑定手机号
        void bindWithoutCode(String platformUserId, String phone, String platformType);

    }

    interface View extends BaseView {

         void bindPhoneFinish(boolean isSucceed, String message, boolean isNewRegUser, UserLoginInfo loginInfo);

         void onGetAuthCodeSucceed(boolean result, String message);

         void captcha(boolean success, String code);

         void onChangeWechatBinding(boolean isOk, UserLoginInfo loginInfo);

        /**
         * BindPhonePresenter passes the whole Result only when the response code is 200 and null
         * otherwise, so callers must check the flag before using it.
         */
        void getTrySendCodeFinish(boolean b, Result result, String message);

        void bindWithoutCodeFinsh(boolean isSucceed, String message,boolean isNewRegUser, UserLoginInfo loginInfo);
    }
}
