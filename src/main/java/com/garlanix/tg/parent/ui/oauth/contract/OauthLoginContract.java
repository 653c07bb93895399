package com.garlanix.tg.parent.ui.oauth.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

/**
 * Pairs the view and presenter for the login confirmation screen.
 */
public interface OauthLoginContract {

    /**
     * Each callback reports success first. On failure, message carries the error and any data
     * argument may be null.
     */
    interface View extends BaseView {

        /**
         * 取消登录操作
         * @param isSuccess
         * @param message
         */
        void deleteOauthNumber(boolean isSuccess, String message);

        /**
         * 获取小孩信息完成
         * @param isSuccess 是否成功
         * @param data      小孩信息
         * @param message   失败的话给予失败信息
         */
        void getChildListFinish(boolean isSuccess, List<FilterChildInfo> data, String message);

        /**
         * 确定并登录操作
         * @param isSuccess
         * @param response
         * @param message
         */
        void oauthLoginFinish(boolean isSuccess, Result response, String message);
    }

    /**
     * Each call starts one request whose outcome comes back through the matching View callback.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 取消登录操作
         * @param oauthNumber
         */
        void deleteOauthNumber(String oauthNumber);

        /**
         * 获取当前用户名下的小孩
         */
        void getChildList();

        /**
         * 确定并登录操作
         * @param oauthNumber
         */
        void oauthLogin(String oauthNumber);
    }
}
