/*
 * Runs the login screen's network calls and reports each outcome back to the view held in mView.
 * Every method wraps one LoginApi request in an Rx chain, registers it with addSubscribe, and
 * turns success or failure into a single view callback carrying a flag and a message. Password, QQ
 * and SMS-code logins can divert into a captcha step: the view is told to show the captcha and
 * getCaptcha downloads the image. Successful password changes and saveAccount write the phone
 * number and password into CacheManager under the keys phoneNumber and password.
 */
package com.garlanix.tg.parent.ui.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garlanix.tg.common.utils.IoUtils;
import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.login.activity.BindPhoneAct;
import com.garlanix.tg.parent.ui.login.bean.ShowLoadingBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the login view. Every callback writes through mView, so requests should only be
 * started while a view is attached.
 */
public class LoginPresenter extends BasePresenter3<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Injected through the constructor and shared by every request method; this class never
     * replaces it.
     */
    private LoginApi mLoginApi;

    @Inject
    public LoginPresenter(LoginApi loginApi) {
        mLoginApi = loginApi;
    }

    @Override
    public void login(boolean keepLogin, final String phoneNumber, final String password, String verifyCode) {
        // Password login. A reply with a captcha code is routed to the success path, so the user
        // sees a captcha prompt rather than an error.
        addSubscribe(mLoginApi.login(keepLogin, phoneNumber, password, verifyCode)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UserLoginInfo>>(mView) {
                    @Override
                    protected boolean isSuccess(HttpResult<UserLoginInfo> result) {
                        // Widens success to include codes 50003 and 50004, so onSucceed also
                        // receives those replies and can switch to the captcha flow instead of
                        // onFailed.
                        return super.isSuccess(result) || needCaptcha(result.getCode());
                    }

                    @Override
                    public void onSucceed(HttpResult<UserLoginInfo> result) {
                        // Must be checked before reading getResult, because a captcha reply passes
                        // isSuccess without being a real login.
                        if (needCaptcha(result.getCode())) {
                            mView.showCaptcha(result.getMsg());
                            getCaptcha();
                        } else {
                            mView.onLoginSucceed(true, "登录成功", result.getResult().isNew_reg_user(), result.getResult());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A null exception message falls back to a fixed failure text, so the view
                        // always gets a non-null message.
                        if (e.getMessage() != null) {
                            mView.onLoginSucceed(false, e.getMessage(), false, null);
                        } else {
                            mView.onLoginSucceed(false, "登录失败", false, null);
                        }
                    }

                    // Same code set as the copy in loginToQQ; both must be changed together.
                    protected boolean needCaptcha(int code) {
                        return code == 50004 || code == 50003;
                    }
                }));
    }

    @Override
    public void loginByCode(boolean keepLogin, final String mobile, int regFrom, String veirfyCode) {
        // SMS-code login. Its outcome goes to onLoginByCodeSucceed, so the view can tell it apart
        // from password login.
        addSubscribe(mLoginApi.loginBySmsCode(veirfyCode, mobile, regFrom, keepLogin)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UserLoginInfo>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<UserLoginInfo> result) {
                        mView.onLoginByCodeSucceed(true, "验证码正确", result.getResult().isNew_reg_user(), result.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage() != null) {
                            mView.onLoginByCodeSucceed(false, e.getMessage(), false, null);
                        } else {
                            mView.onLoginByCodeSucceed(false, "验证码错误", false, null);
                        }
                    }
                }));
    }

    /**
     * loginByCode 为 0 时回调 onLoginByCodeSucceed，否则回调 onLoginSucceed
     */
    @Override
    public void loginToQQ(final Context activity, String code, final int loginByCode) {
        // Type 0 is posted before the request starts, and type 1 is posted in both onError and
        // onNext, so every start is matched by an end.
        ShowLoadingBean showLoadingBean = new ShowLoadingBean();
        showLoadingBean.setType(0);
        EventBus.getDefault().post(showLoadingBean);

        // Uses applySchedulers and a plain Subscriber, so the reply code is checked by hand in
        // onNext rather than by a shared success rule.
        addSubscribe(mLoginApi.loginToQQ(code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Subscriber<Result<UserLoginInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowLoadingBean showLoadingBean = new ShowLoadingBean();
                        showLoadingBean.setType(1);
                        EventBus.getDefault().post(showLoadingBean);
                        if (e.getMessage() != null) {
                            if (loginByCode == 0) {
                                mView.onLoginByCodeSucceed(false, e.getMessage(), false, null);
                            } else {
                                mView.onLoginSucceed(false, e.getMessage(), false, null);
                            }
                        } else {
                            if (loginByCode == 0) {
                                mView.onLoginByCodeSucceed(false, "登录失败", false, null);
                            } else {
                                mView.onLoginSucceed(false, "登录失败", false, null);
                            }
                        }
                    }

                    @Override
                    public void onNext(Result<UserLoginInfo> result) {
                        ShowLoadingBean showLoadingBean = new ShowLoadingBean();
                        showLoadingBean.setType(1);
                        EventBus.getDefault().post(showLoadingBean);

                        // Code 200 is success. The loginByCode flag only chooses which view
                        // callback receives the result.
                        if (result.getCode() == 200) {
                            try {
                                if (loginByCode == 0) {
                                    mView.onLoginByCodeSucceed(true, "登录成功", result.getResult().isNew_reg_user(), result.getResult());
                                } else {
                                    mView.onLoginSucceed(true, "登录成功", result.getResult().isNew_reg_user(), result.getResult());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (result.getCode() == 400) {// 未绑定手机号
                            ToastHelper.showToast(result.getMessage() + "");
                            // Opens BindPhoneAct with the platform user id from the result and the
                            // platform tag qq. No login callback is sent on this path.
                            activity.startActivity(BindPhoneAct.getIntent(activity, result.getResult().getPlatformUserId(), "qq"));
                        } else if (needCaptcha(result.getCode())) {
                            mView.showCaptcha(result.getMsg());
                            getCaptcha();
                        } else {
                            // Any other code is a failure. The server message is used when
                            // present, otherwise a fixed text.
                            String msg = result.getMessage() != null ? result.getMessage() : "登录失败";
                            if (loginByCode == 0) {
                                mView.onLoginByCodeSucceed(false, msg, false, null);
                            } else {
                                mView.onLoginSucceed(false, msg, false, null);
                            }
                        }
                    }

                    protected boolean needCaptcha(int code) {
                        return code == 50004 || code == 50003;
                    }
                }));
    }

    /**
     * 先用短信验证码登录，成功后再修改密码
     */
    public void modifyPassword(final String phone, final String password, String verifyCode) {
        // Fixed arguments regFrom 1 and keepLogin false. modifyPassword is only called after the
        // SMS login succeeds, because flatMap chains it on that result.
        addSubscribe(mLoginApi.loginBySmsCode(verifyCode, phone, 1, false)
                .flatMap(loginResult -> {
                    if (loginResult.isSuccess()) {
                        return mLoginApi.modifyPassword(password);
                    }
                    // new Throwable() has a null message, so onFailed shows its fallback text for
                    // a rejected SMS code.
                    return Observable.error(new Throwable());
                })
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {

                    @Override
                    public void onSucceed(HttpResult result) {
                        // The new password is cached only after the server accepts the change, so
                        // a failed change keeps the old cached value.
                        CacheManager.getInstance().putString("password", password);
                        mView.onSetPassword(true, result.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage() != null) {
                            mView.onSetPassword(false, e.getMessage());
                        } else {
                            mView.onSetPassword(false, "验证码错误");
                        }
                    }
                }));
    }

    /**
     * Sets the password of the user just logged in by SMS code.
     */
    public void setPassword(final String password) {
        // Only calls modifyPassword, with no login step, so it depends on a session from an
        // earlier SMS login.
        addSubscribe(mLoginApi.modifyPassword(password)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {

                    @Override
                    public void onSucceed(HttpResult result) {
                        CacheManager.getInstance().putString("password", password);
                        mView.onSetPassword(true, result.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Falls back to a fixed text when the exception carries no message.
                        mView.onSetPassword(false, e.getMessage() != null ? e.getMessage() : "设置密码失败");
                    }
                }));
    }

    /**
     * 检测用户是否存在
     */
    @Override
    public void checkUserIsExist(String phoneNumber) {
        // The Integer result is passed to the view as it is; this class does not interpret its
        // value.
        addSubscribe(mLoginApi.userExist(phoneNumber)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult<Integer>>(mView) {

                    @Override
                    public void onSucceed(HttpResult<Integer> result) {
                        // An empty message is sent on success; on failure the Integer is null.
                        mView.onIsUserExist(true, result.getResult(), "");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage() != null) {
                            mView.onIsUserExist(false, null, e.getMessage());
                        } else {
                            mView.onIsUserExist(false, null, "查询失败");
                        }
                    }
                }));
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void getAuthCode(final String phoneNumber) {
        // Requests an SMS code for the number. The view gets a fixed success text instead of the
        // server message.
        addSubscribe(mLoginApi.getSmsCode(phoneNumber)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.onGetAuthCodeSucceed(true, "验证码获取成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage() != null) {
                            mView.onGetAuthCodeSucceed(false, e.getMessage());
                        } else {
                            mView.onGetAuthCodeSucceed(false, "验证码获取失败");
                        }
                    }
                }));
    }

    @Override
    public void inviteCode(String invitationCode, final UserLoginInfo userLoginInfo) {
        // The userLoginInfo argument is passed back unchanged on both paths, so the view can
        // continue the login it belongs to.
        addSubscribe(mLoginApi.inviteCode(invitationCode)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {

                    @Override
                    public void onSucceed(Result response) {
                        mView.inviteCodeFinished(true, response.getMessage(), userLoginInfo);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Unlike the other handlers there is no fallback here, so the message may
                        // be null.
                        mView.inviteCodeFinished(false, e.getMessage(), userLoginInfo);
                    }
                }));
    }

    @Override
    public void saveAccount(String phoneNumber, String password) {
        // A null argument leaves the cached value under that key as it is, so only one of the two
        // can be updated.
        if (phoneNumber != null) {
            CacheManager.getInstance().putString("phoneNumber", phoneNumber);
        }
        if (password != null) {
            CacheManager.getInstance().putString("password", password);
        }
    }


    @Override
    public void captcha(String mobile, String ticket, String randstr, String sceneId, String businessId) {
        // Sends the solved captcha fields to the server. The outcome goes through
        // onGetAuthCodeSucceed, the same callback as an SMS code request.
        addSubscribe(mLoginApi.captcha(mobile, ticket, randstr, sceneId, businessId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getMessage() != null) {
                            mView.onGetAuthCodeSucceed(false, e.getMessage());
                        } else {
                            mView.onGetAuthCodeSucceed(false, "验证码获取失败");
                        }
                    }

                    @Override
                    public void onNext(Result response) {
                        // Only code 200 counts as success. The server message is sent in both
                        // cases, concatenated onto an empty string so a String is always passed.
                        if (response.getCode() == 200) {
                            mView.onGetAuthCodeSucceed(true, "" + response.getMessage());
                        } else {
                            mView.onGetAuthCodeSucceed(false, "" + response.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void getCaptcha() {
        // The image is downloaded and decoded on the io scheduler, and the result is delivered on
        // the main thread. The stream is closed in finally whether or not decoding worked.
        addSubscribe(mLoginApi.getCaptcha().subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).map((ResponseBody body) -> {
            Bitmap bitmap = null;
            InputStream resultIn = null;
            try {
                try {
                    resultIn = body.byteStream();
                    // A decode exception is caught and a null bitmap is returned, so a bad image
                    // reaches onNext rather than onError.
                    bitmap = BitmapFactory.decodeStream(resultIn);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            } finally {
                IoUtils.closeQuietly(resultIn);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream errors end here with a null bitmap.
                        mView.getCaptchaFinish(false, null, "获取验证码失败");
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Success is true only when a bitmap was decoded, so a null bitmap shows
                        // up as a failed fetch.
                        mView.getCaptchaFinish(bitmap != null, bitmap, "获取验证码错误");
                    }
                }));
    }

    @Override
    public void getTrySendCode(String mobile) {
        // Code 200 is success even when getResult is null; in that case the message is empty
        // instead of the success text.
        addSubscribe(mLoginApi.getTrySendCode(mobile)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {

                    @Override
                    public void onSucceed(Result response) {
                        if (response.getCode() == 200) {
                            if (response.getResult() != null) {
                                mView.getTrySendCodeFinish(true, response, "验证码获取成功");
                            } else {
                                mView.getTrySendCodeFinish(true, response, "");
                            }

                        } else {
                            // Any other code is a failure. The server message is concatenated onto
                            // an empty string and no response object is passed.
                            mView.getTrySendCodeFinish(false, null, response.getMessage() + "");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage() != null) {
                            mView.getTrySendCodeFinish(false, null, e.getMessage());
                        } else {
                            mView.getTrySendCodeFinish(false, null, "请求失败");
                        }
                    }
                }));
    }
}
