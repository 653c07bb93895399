/*
 * Auto-login operator that fetches a WPToken through LoginApi and, if auto-login fails, sends the
 * user to LoginActivity.
 */
package com.garlanix.tg.parent.common.base.http;

import android.content.Intent;

import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.login.bean.WPTokenBean;
import com.pelratro.soft.httplibrary.IHttpOperator;
import com.pelratro.soft.httplibrary.bean.Result;

import rx.Observable;

/**
 * 自动登录Operator
 *
 */
public class TokenRefreshOperator implements IHttpOperator<Result<WPTokenBean>> {


    private LoginApi mLoginApi;

    public TokenRefreshOperator(LoginApi loginApi) {
        this.mLoginApi = loginApi;
    }

    @Override
    public Observable<Result<WPTokenBean>> autoLogin() {
        return mLoginApi.getWPToken();
    }

    @Override
    public void onAutoLoginFailed() {
        try {
            Intent intent = LoginActivity.getIntent(BaseApplication.getInstance());
            // With no activity on the stack, the application context must start the activity,
            // which requires FLAG_ACTIVITY_NEW_TASK. Login data is not cleared in this branch.
            if (ActivityStackUtils.isStackEmpty()) {
                //通过Application启动activity需要加这个Flag
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
            } else {
                // If LoginActivity is already in the stack, CLEAR_TOP closes the activities above
                // it instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //清除登录信息。
                UserLoginManager.getInstance().logout();
                ActivityStackUtils.currentActivity().startActivity(intent);
            }

        } catch (Exception e) {
            // Any exception while building or starting the intent is only printed, so this failure
            // handler never throws.
            e.printStackTrace();
        }

    }
}
