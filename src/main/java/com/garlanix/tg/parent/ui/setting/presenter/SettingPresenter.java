/*
 * Presenter for the settings screen that logs out, cancels the account and checks for an app
 * update, forwarding each outcome to the view. Logout and cancellation go through SettingApi with
 * a LoadingHttpSubscribe bound to the view. The version check goes through AppVersionApi with an
 * HttpResultSubscribe that shows no loading and hands the unwrapped UpdateAppInfoVo to the view.
 * Every subscription is registered with addSubscribe from BasePresenter3.
 */
package com.garlanix.tg.parent.ui.setting.presenter;

import com.garlanix.tg.parent.api.app.AppVersionApi;
import com.garlanix.tg.parent.api.setting.SettingApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.setting.contract.SettingContract;
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter3<SettingContract.View> implements SettingContract.Presenter
{
    private SettingApi mSettingApi;
    private AppVersionApi mAppVersionApi;

    /**
     * The parameter shares the field's name, so the field is assigned through this.
     */
    @Inject
    public SettingPresenter(SettingApi settingApi, AppVersionApi mAppVersionApi) {
        mSettingApi = settingApi;
        this.mAppVersionApi=mAppVersionApi;
    }

    @Override
    public void exit() {
        addSubscribe(mSettingApi.exit()
                .compose(RxSchedulers.<HttpResult>applySchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {

                    @Override
                    public void onSucceed(HttpResult result) {
                        // Success always reports a fixed message and ignores any message in the
                        // response.
                        mView.exitSucceed(true, "退出登录");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e != null) {
                            mView.exitSucceed(false, e.getMessage());
                        } else {
                            mView.exitSucceed(false, "退出失败");
                        }
                    }
                }));
    }

    @Override
    public void writtenOff() {
        addSubscribe(mSettingApi.writtenOff()
                .compose(RxSchedulers.<Result>applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // A null throwable falls back to a fixed message; otherwise the
                        // throwable's own message is passed through, even if it is null.
                        if (e != null) {
                            mView.writtenOffFinish(false, e.getMessage());
                        } else {
                            mView.writtenOffFinish(false, "注销失败");
                        }
                    }

                    @Override
                    public void onSucceed(Result result) {
                        // On success the server's message from the Result is forwarded instead of
                        // a fixed text.
                        mView.writtenOffFinish(true, result.getMessage());
                    }
                }));
    }

    @Override
    public void checkAppVersion() {
        // Both arguments are fixed constants, so every check sends the same request.
        addSubscribe(mAppVersionApi.checkAppVersion("jtg",20260723)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpResultSubscribe<UpdateAppInfoVo>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // Version-check failures appear only as a toast with the throwable's
                        // message, and downloadNewApp is not called.
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateAppInfoVo updateAppInfoVo) {
                        mView.downloadNewApp(updateAppInfoVo);
                    }
                }));
    }
}
