/*
 * Presenter for changing a password: it requests an SMS code, logs in with that code and sends the
 * new password, each through the injected LoginApi and each reported to the view as a boolean plus
 * a message. A successful code login also stores the returned user info through UserLoginManager,
 * and saveAccount separately writes a password into CacheManager. The SMS and code-login calls use
 * applyLoginSchedulers while modifyPassword uses applySchedulers, and each of the three shows
 * loading through LoadingHttpSubscribe.
 */
package com.garlanix.tg.parent.ui.setting.presenter;

import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.setting.contract.ChangePassWordContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class ChangePassWordPresenter extends BasePresenter3<ChangePassWordContract.View>
        implements ChangePassWordContract.Presenter
{

    private LoginApi mLoginApi;
    private UserLoginManager mLoginManager;

    /**
     * Both collaborators come from the injector and are kept for the presenter's lifetime.
     */
    @Inject
    public ChangePassWordPresenter(LoginApi loginApi, UserLoginManager loginManager) {
        mLoginApi = loginApi;
        mLoginManager = loginManager;
    }

    @Override
    public void getAuthCode(String phoneNumber) {
        addSubscribe(mLoginApi.getSmsCode(phoneNumber)
        .compose(RxSchedulers.applyLoginSchedulers())
        .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
            @Override
            public void onSucceed(HttpResult result) {
                mView.getAuthCodeSucceed(true, "验证码已发送，请注意查收");
            }

            @Override
            public void onFailed(Throwable e) {
                // When the throwable carries no message, a fixed fallback text is shown instead.
                if (e.getMessage() != null) {
                    mView.getAuthCodeSucceed(false, e.getMessage());
                } else {
                    mView.getAuthCodeSucceed(false, "验证码获取失败");
                }
            }
        }));
    }

    @Override
    public void loginByCode(boolean keepLogin, final String mobile, int regFrom, String veirfyCode) {
        // Arguments reach loginBySmsCode in a different order from this method's parameters: code
        // first, then mobile, regFrom and keepLogin.
        addSubscribe(mLoginApi.loginBySmsCode(veirfyCode, mobile, regFrom, keepLogin)
                .compose(RxSchedulers.applyLoginSchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UserLoginInfo>>(mView)
                {
                    @Override
                    public void onSucceed(HttpResult<UserLoginInfo> result) {
                        // The view is notified before saveLoginInfo stores the returned user info.
                        mView.loginByCodeSucceed(true, "验证码正确");
                        mLoginManager.saveLoginInfo(result.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage() != null) {
                            mView.loginByCodeSucceed(false, e.getMessage());
                        } else {
                            mView.loginByCodeSucceed(false, "验证码错误");
                        }
                    }
                }));
    }

    @Override
    public void modifyPassword(String password) {
        addSubscribe(mLoginApi.modifyPassword(password)
                .compose(RxSchedulers.<HttpResult>applySchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {

                    @Override
                    public void onSucceed(HttpResult result) {
                        mView.modifyPasswordSucceed(true, "修改密码成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // This check is on the throwable itself, so a non-null throwable with no
                        // message passes null to the view.
                        if (e != null) {
                            mView.modifyPasswordSucceed(false, e.getMessage());
                        } else {
                            mView.modifyPasswordSucceed(false, "修改密码失败");
                        }
                    }
                }));
    }

    /**
     * A null password is ignored and leaves any value cached under the "password" key as it was;
     * otherwise that key is overwritten.
     */
    public void saveAccount(String password){
        if(password!=null){
            CacheManager.getInstance().putString("password", password);
        }
    }
}
