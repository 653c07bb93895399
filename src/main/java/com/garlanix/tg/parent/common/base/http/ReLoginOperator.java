/*
 * Supplies automatic re-login for the HTTP layer. autoLogin registers LoginModelListener with
 * LoginModelUtil so that UserLoginInfo models passed to it get saved, then logs in again with the
 * phone number and password cached in CacheManager. When auto-login fails, onAutoLoginFailed asks
 * RefreshTokenUtils to refresh the token for the current activity and swallows any exception.
 */
package com.garlanix.tg.parent.common.base.http;

import androidx.lifecycle.LifecycleOwner;

import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.RefreshTokenUtils;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.storage.CacheManager;
import com.pelratro.soft.httplibrary.IHttpOperator;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.LoginModelUtil;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ReLoginOperator implements IHttpOperator<HttpResult<UserLoginInfo>> {


    private LoginApi mLoginApi;

    @Inject
    public ReLoginOperator(LoginApi loginApi){
        this.mLoginApi=loginApi;
    }

    @Override
    public Observable<HttpResult<UserLoginInfo>> autoLogin() {

        //监听登录model，登录成功后保存登录信息
        LoginModelUtil.INSTANCE.setLoginListener(LoginModelListener.instance);

        String phone = CacheManager.getInstance().getString("phoneNumber");

        String password = CacheManager.getInstance().getString("password");

        return mLoginApi.login(true,phone,password,"");
    }

    @Override
    public void onAutoLoginFailed() {
        try {
            // A current activity that is not a LifecycleOwner throws ClassCastException here,
            // which the catch only prints.
            RefreshTokenUtils.INSTANCE.refreshToken((LifecycleOwner) ActivityStackUtils.currentActivity(), false, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 收到登录model时保存登录信息
    static final void onLoginModel(final Object model) {
        // Any other model type is ignored; only a UserLoginInfo reaches UserLoginManager.
        if (model instanceof UserLoginInfo) {
            Timber.e("监听到登录model");
            UserLoginManager.getInstance().saveLoginInfo((UserLoginInfo) model);
        }
    }
}
