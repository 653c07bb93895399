/*
 * Pairs a presenter that requests an auth code for a mobile number, logs in with that code or sets
 * a new password with a view that hears back about each of these calls through a success flag and
 * a message.
 */
package com.garlanix.tg.parent.ui.setting.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

public interface ChangePassWordContract {
    interface Presenter extends BasePresenter<View> {
        void getAuthCode(String mobile);

        void modifyPassword(String newPwd);

        void loginByCode(boolean isLogin, String mobile, int channelId, String code);
    }

    interface View extends BaseView {
        void getAuthCodeSucceed(boolean succeed, String msg);

        void modifyPasswordSucceed(boolean succeed, String msg);

        void loginByCodeSucceed(boolean succeed, String msg);
    }
}
