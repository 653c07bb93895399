/*
 * Declares the MVP contract for the Flutter screen: the Presenter starts social sharing, the
 * child-info check, logout and WeChat binding, and the View receives the outcomes of these
 * requests.
 */
package com.garlanix.tg.parent.flutter.contract;

import android.content.Context;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.pelratro.soft.httplibrary.bean.Result;

public class TGFlutterContract {
    public interface View extends BaseView{
        /**
         * isSuc marks success; on failure msg holds the error text and response the parsed error,
         * while on success the presenter passes null for response.
         */
        void onShareResult(boolean isSuc, String msg,ErrorResponse response);

        void onChildUpdateResult(boolean isSuc, Result msg, ErrorResponse response);

        /**
         * 退出登录结果
         * @param isSuc 是否成功
         * @param msg 提示信息
         */
        void exitSucceed(boolean isSuc, String msg);
    }

    public interface Presenter extends BasePresenter<TGFlutterContract.View>{
        /**
         * fileType and targetTypeId are placed in the JSON request body as given, so any value
         * Gson can serialise is accepted.
         */
        void shareSocial(Context context, Object fileType, Object targetTypeId);
        /**
         * 检查孩子信息更新，有更新时弹窗提示
         */
        void checkChildUpdate(Context context);

        /**
         * 退出登录
         */
        void exit();

        /**
         * 绑定微信
         * @param userId 用户id
         * @param code code
         */
        void wechatBindingByUserId(String userId, String code);
    }
}
