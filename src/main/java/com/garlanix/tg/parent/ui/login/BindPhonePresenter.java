/*
 * Carries out the phone-binding requests against LoginApi and reports each outcome to the view.
 * Every method builds its parameters, calls one LoginApi endpoint, schedules it with
 * RxSchedulers.ioMain(), registers the subscription through addSubscribe and maps success or
 * failure onto a single View callback. The only state is the injected LoginApi plus mView
 * inherited from BasePresenter3, which every callback writes to. Most methods use
 * LoadingHttpSubscribe, which splits results into onSucceed and onFailed; captcha uses a plain Rx
 * Subscriber and checks the response code itself.
 */
package com.garlanix.tg.parent.ui.login;

import com.blankj.utilcode.util.GsonUtils;
import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class BindPhonePresenter extends BasePresenter3<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    private LoginApi mLoginApi;

    @Inject
    public BindPhonePresenter(LoginApi loginApi) {
        mLoginApi = loginApi;
    }

    @Override
    public void bindPhone(String platformUserId, String phone, String platformType, String verifyCode) {
        // The four keys are sent as the request body built by generalRequestBody; bindWithoutCode
        // sends the same keys minus verifyCode.
        Map<String, Object> map = new HashMap<>();
        map.put("platformUserId", platformUserId);
        map.put("phone", phone);
        map.put("platformType", platformType);
        map.put("verifyCode", verifyCode);
        addSubscribe(mLoginApi.bindPhone(generalRequestBody(map))
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingHttpSubscribe<Result<UserLoginInfo>>(mView) {
                    @Override
                    public void onSucceed(Result<UserLoginInfo> response) {
                        // Both the new-user flag and the login info come from
                        // response.getResult(); the message is a fixed success text, not the
                        // server's message.
                        mView.bindPhoneFinish(true, "验证码正确", response.getResult().isNew_reg_user(), response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Prefers the exception's own message and falls back to a fixed error text
                        // when it is null; login info is null and the new-user flag false on every
                        // failure.
                        if (e.getMessage() != null) {
                            mView.bindPhoneFinish(false, e.getMessage(), false,null);
                        } else {
                            mView.bindPhoneFinish(false, "验证码错误", false,null);
                        }
                    }
                }));
    }

    @Override
    public void bindWithoutCode(String platformUserId, String phone, String platformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("platformUserId", platformUserId);
        map.put("phone", phone);
        map.put("platformType", platformType);
        addSubscribe(mLoginApi.bindWithoutCode(generalRequestBody(map))
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingHttpSubscribe<Result<UserLoginInfo>>(mView) {
                    @Override
                    public void onSucceed(Result<UserLoginInfo> response) {
                        mView.bindWithoutCodeFinsh(true, "验证码正确", response.getResult().isNew_reg_user(), response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage() != null) {
                            mView.bindWithoutCodeFinsh(false, e.getMessage(), false,null);
                        } else {
                            mView.bindWithoutCodeFinsh(false, "验证码错误", false,null);
                        }
                    }
                }));
    }

    @Override
    public void captcha(String mobile, String ticket, String randstr, String sceneId, String businessId) {
        // Reports through onGetAuthCodeSucceed, not View.captcha, and uses ioMain(), so onNext
        // and onError are delivered on the main thread.
        addSubscribe(mLoginApi.captcha(mobile, ticket, randstr,sceneId,businessId)
                .compose(RxSchedulers.<Result>ioMain())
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
                        // The response code is checked here because a plain Subscriber does not
                        // separate server-side failures; any code other than 200 is reported as
                        // failure. Prefixing with the empty string means a null message arrives as
                        // the text "null".
                        if (response.getCode()==200){  //成功
                            mView.onGetAuthCodeSucceed(true, "" + response.getMessage());
                        }else {
                            mView.onGetAuthCodeSucceed(false, "" + response.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void changeWechatBinding(String platformUserId, String userId, List<String> bindingTypes) {
        Map map = new HashMap();
        // Long.parseLong throws NumberFormatException for a null or non-numeric userId, on the
        // caller's thread and before any request is made.
        map.put("userId", Long.parseLong(userId));
        // Only a non-empty list is forwarded as given; null and an empty list both fall to the
        // default, so changeWechatBinding(p, "42", null) sends bindingTypes ["1", "2"].
        if (bindingTypes!=null&&bindingTypes.size()>0){
            map.put("bindingTypes", bindingTypes);
        }else{//没传的话，默认两种状态都传过去
            List<String> types = new ArrayList<>();
            types.add("1");
            types.add("2");
            map.put("bindingTypes", types);
        }
        map.put("platformUserId", platformUserId);
        // platformType is fixed to wechat here, unlike bindPhone where the caller supplies it.
        map.put("platformType", "wechat");

        // This endpoint gets a JSON body serialized by GsonUtils directly rather than
        // generalRequestBody, and the response type is HttpResult instead of Result.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));

        addSubscribe(mLoginApi.changeWechatBinding(requestBody)
                .compose(RxSchedulers.<HttpResult<UserLoginInfo>>ioMain())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UserLoginInfo>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<UserLoginInfo> response) {
                        mView.onChangeWechatBinding(true,response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view first gets a false flag with null login info, then a
                        // toast with the exception message, which may be null.
                        mView.onChangeWechatBinding(false,null);
                        mView.showToast(e.getMessage());
                    }
                }));
    }

    @Override
    public void getAuthCode(String phoneNumber) {
        addSubscribe(mLoginApi.getSmsCode(phoneNumber)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // Success always shows a fixed message; the content of the HttpResult is
                        // not read.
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
    public void getTrySendCode(String mobile) {
        addSubscribe(mLoginApi.getTrySendCode(mobile)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onSucceed(Result response) {
                        // Three outcomes: code 200 with a result gives (true, response, fixed
                        // success text); code 200 with a null result gives (true, response, "");
                        // any other code gives (false, null, server message).
                        if (response.getCode()==200){  //成功
                            if (response.getResult()!=null){
                                mView.getTrySendCodeFinish(true, response, "验证码获取成功");
                            }else{
                                mView.getTrySendCodeFinish(true, response, "");
                            }
                        }else{//失败
                            mView.getTrySendCodeFinish(false, null, ""+response.getMessage());
                        }
                    }
                    @Override
                    public void onFailed(Throwable e) {
                        // Failures reported through onFailed pass a null Result with the exception
                        // message or a fixed fallback.
                        if (e.getMessage() != null) {
                            mView.getTrySendCodeFinish(false, null, e.getMessage());
                        } else {
                            mView.getTrySendCodeFinish(false, null, "请求失败");
                        }
                    }
                }));
    }

}
