/*
 * Wraps the backend calls that set up instant messaging for the logged-in user. It fetches IM
 * credentials and signs in to the IM service with bounded retries, asks the backend to cache the
 * user's info, and looks up a shop's IM contact so a chat with it can be opened. Each request is
 * registered through addSubscribe from the base presenter. Login and shop lookup deliver their
 * results on the main thread through ioToMain, while the cache call uses RxSchedulers.io()
 * instead.
 */
package com.garlanix.tg.parent.ui.im.presenter;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;
import com.tencent.imsdk.TIMCallBack;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImLoginPresenter extends BasePresenter3 {
    private static final String TAG = "ImLoginPresenter";

    private LoginApi mLoginApi;

    public ImLoginPresenter() {
        // The API comes from the application's component rather than from constructor injection,
        // so the presenter can be built with new.
        this.mLoginApi = BaseApplication.getAppComponent().getLoginApi();
    }

    /**
     * The IM identifier of an app user id: the backend opens each user's IM account under it.
     */
    public static String geteIdentify(String userId) {
        return "user_" + userId;
    }

    /**
     * Asks the backend for the user's IM account (clientId and userSig) and logs in to the IM
     * service with it; a failed step is tried again until retryCount tries are used up.
     */
    public void login(UserLoginManager.OnIMLoginListener callback, int retryCount) {
        // Each attempt starts with a new credentials request. Example with retryCount 3: a failure
        // calls retryLogin with 3, which calls login with 2; a second failure gives login with 1;
        // a third failure reaches retryLogin with 1 and reports onIMLoginFailure. A retryCount of
        // 1 or less allows a single attempt.
        addSubscribe(mLoginApi.getIMUserInfo()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpSubscribe<Result<Map<String, Object>>>() {
                    @Override
                    public void onFailed(Throwable t) {
                        retryLogin(callback, retryCount);
                    }

                    @Override
                    public void onSucceed(Result<Map<String, Object>> result) {
                        Map<String, Object> map = result == null ? null : result.getResult();
                        // A missing result or a missing credential counts as a failed attempt and
                        // uses up one try, the same as a network error.
                        if (map == null || map.get("clientId") == null || map.get("userSig") == null) {
                            retryLogin(callback, retryCount);
                            return;
                        }
                        IMManager.getInstance().login(map.get("clientId").toString(), map.get("userSig").toString(), new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                // IM login errors are logged with their code before the retry, so
                                // the reason can be seen even when a later try succeeds.
                                LogUtils.dTag(TAG, "im login " + code + " " + desc);
                                retryLogin(callback, retryCount);
                            }

                            @Override
                            public void onSuccess() {
                                callback.onIMLoginSuccess();
                            }
                        });
                    }
                }));
    }

    private void retryLogin(UserLoginManager.OnIMLoginListener callback, int retryCount) {
        // retryCount counts the tries left, including the one that just failed.
        if (retryCount > 1) {
            login(callback, retryCount - 1);
        } else {
            callback.onIMLoginFailure();
        }
    }

    /**
     * Sends the current user id as a JSON body. The outcome is only logged, so a failure is not
     * reported to the caller or the user.
     */
    public void cacheUserInfo() {
        Map map = new HashMap<>();
        map.put("userId", UserLoginManager.getInstance().getUserId());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(mLoginApi.cacheUserInfo(body)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable t) {
                        LogUtils.dTag("cacheUserInfo", t.getMessage());

                    }

                    @Override
                    public void onSucceed(Result result) {
                        LogUtils.dTag("cacheUserInfo", GsonUtils.toJson(result));
                    }
                }));
    }

    public void getIMShopInfo(String orgCode, final Context context) {
        addSubscribe(mLoginApi.getIMShopInfo(orgCode)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpSubscribe<Result<Map<String, Object>>>() {
                    @Override
                    public void onFailed(Throwable t) {
                        ToastHelper.showToast(t.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<Map<String, Object>> result) {
                        // Only code 200 opens the chat, using clientId as the chat id and nickName
                        // as the title; any other code shows the server's message as a toast.
                        if (result != null && result.getCode() == 200) {

                            Map<String, Object> map = result.getResult();
                            ChatActivity.startActivity(context, map.get("clientId").toString(), map.get("nickName").toString());
                        } else {
                            ToastHelper.showToast(result.getMessage());
                        }
                    }
                }));
    }

}
