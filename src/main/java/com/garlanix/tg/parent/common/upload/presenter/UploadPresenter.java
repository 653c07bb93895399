/*
 * Fetches upload tokens from the server through UploadApi and hands each result, success or
 * failure, to the attached view. Each request is an RxJava call put on the schedulers from
 * RxSchedulers and registered with addSubscribe. Results reach the view only while isAttach() is
 * true; otherwise they are dropped. The string-token request runs only for a logged-in user. The
 * video-token request always runs and returns the caller's file path along with the result.
 */
package com.garlanix.tg.parent.common.upload.presenter;

import com.garlanix.tg.parent.api.upload.UploadApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter2;
import com.garlanix.tg.parent.common.upload.contract.UploadContract;
import com.garlanix.tg.parent.common.upload.model.UploadToken;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

public class UploadPresenter extends BasePresenter2<UploadContract.View> implements UploadContract.Presenter {
    /**
     * Built once per presenter from the app-wide Retrofit instance, so BaseApplication's component
     * must exist before a presenter is constructed.
     */
    private final UploadApi uploadApi = BaseApplication.getAppComponent().getRetrofit().create(UploadApi.class);

    /**
     * 获得字符穿类型的token
     */
    @Override
    public void requestUploadStringToken() {
       // When no user is logged in, no request is made and the view gets no callback at all.
       if(UserLoginManager.getInstance().isLoggedIn())
        addSubscribe(uploadApi.getUploadStringToken()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<String>>() {
                    @Override
                    public void onSucceed(HttpResult<String> result) {
                        // A view detached before the response arrives receives nothing.
                        if (isAttach()) {
                            // On success the view gets the token payload and the server's own
                            // message.
                            mView.getUploadTokenFinish(true, result.getResult(), result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (isAttach()) {
                            // The failure message comes from the exception and can be null.
                            mView.getUploadTokenFinish(false, null, e.getMessage());
                        }
                    }
                }));
    }

    /**
     * 申请视频上传token
     */
    @Override
    public void requestVideoUploadToken(final String filePath) {
        // filePath is not sent to the server. It is captured only so the view can match the
        // returned token to its file.
        addSubscribe(uploadApi.getVideoUploadToken()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<UploadToken>>() {
                    @Override
                    public void onSucceed(HttpResult<UploadToken> result) {
                        if (isAttach()) {
                            // Unlike the string-token path, an empty message is passed on success
                            // instead of the server's message.
                            mView.getUploadTokenFinish(true, result.getResult(), filePath, "");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        if (isAttach()) {
                            mView.getUploadTokenFinish(false, null, filePath, e.getMessage());
                        }
                    }
                }));
    }
}
