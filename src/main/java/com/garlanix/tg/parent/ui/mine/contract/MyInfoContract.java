/*
 * Declares the MVP contract for the user's own profile: loading and saving profile data, reading
 * real-name verification, uploading and updating the avatar, and checking and changing WeChat
 * binding. Six of the seven view callbacks take a success flag along with a result object or an
 * error message.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo;
import com.garlanix.tg.parent.api.mine.MyInfo;
import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.List;
import java.util.Map;

public interface MyInfoContract {
    interface View extends BaseView{
        void saveMyInfoResult(boolean success, String errorMsg);
        void onRealnameVerify(boolean success, RealnameVerify realnameVerify);
        void setImgHeader(String userHeaderUrl);
        void onWechatBindStatus(boolean success, WechatBindStatusInfo wechatBindStatusInfo);
        void onChangeWechatBinding(boolean success , UserLoginInfo userLoginInfo);
        /**
         * Unlike the other callbacks, this one also carries an int error code, so the view can
         * branch on the kind of failure and not just on the flag.
         */
        void onWechatBindingByUserId(boolean success, int errorCode, WechatBindStatusInfo wechatBindStatusInfo);
        void onGetMyInfo(boolean success, MyInfo myInfo);
    }

    interface Presenter extends BasePresenter<MyInfoContract.View>{
        void saveMyInfo(Map<String, Object> paramMap);
        void getRealnameVerify();
        /**
         * Takes a local file path, whereas updateHeader takes an image URL string.
         */
        void uploadHeader(String filePath);
        void updateHeader(String userHeaderUrl);
        void wechatBindStatus(String wechatId);
        /**
         * 小程序，微信绑定（换绑）手机
         *
         * @param mobile
         * @param msg
         * @param countryCode
         */
        void changeWechatBinding(String mobile, String msg, List<String> countryCode);

        /**
         * Here the country code is a single String, unlike the List of strings that
         * changeWechatBinding takes.
         */
        void wechatBindingByUserId(String countryCode, String mobile);

        void getMyInfo();
    }
}
