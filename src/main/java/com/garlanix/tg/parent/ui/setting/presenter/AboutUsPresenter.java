/*
 * Presenter for an about-us screen that fetches an ad list for a given code and requests account
 * cancellation, reporting each outcome to the attached view through its callbacks. Each request is
 * registered with addSubscribe from BasePresenter3 and runs through RxSchedulers.applySchedulers.
 * Its subscriber then turns the response into a success flag plus a list or a message.
 */
package com.garlanix.tg.parent.ui.setting.presenter;

import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.setting.contract.AboutUsContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

public class AboutUsPresenter extends BasePresenter3<AboutUsContract.View> implements AboutUsContract.Presenter {

    @Override
    public void loadAd(String adCode) {
        // The ad request uses a plain HttpSubscribe, so unlike writtenOff it passes no view for
        // loading display.
        addSubscribe(ApiFactory.getAdvertisementApi().getAdListV2(adCode)
                .compose(RxSchedulers.<Result<List<Advertisement>>>applySchedulers())
                .subscribe(new HttpSubscribe<Result<List<Advertisement>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.onLoadAdFinish(false, null);
                    }

                    @Override
                    public void onSucceed(Result<List<Advertisement>> result) {
                        // A null result, an empty list or a detached view ends the call without
                        // any view callback, so the view hears only of failures or non-empty
                        // lists.
                        if (result == null || result.getResult().isEmpty() || !isAttach()) {
                            return;
                        }
                        mView.onLoadAdFinish(true, result.getResult());
                    }
                }));
    }

    @Override
    public void writtenOff() {
        addSubscribe(ApiFactory.getSettingApi().writtenOff()
                .compose(RxSchedulers.<Result>applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // A null throwable falls back to a fixed message, so the view always
                        // receives a text here.
                        if (e != null) {
                            mView.writtenOffFinish(false, e.getMessage());
                        } else {
                            mView.writtenOffFinish(false, "注销失败");
                        }
                    }

                    @Override
                    public void onSucceed(Result result) {
                        // On success the server's own message from the Result is forwarded instead
                        // of a fixed text.
                        mView.writtenOffFinish(true, result.getMessage());
                    }
                }));
    }
}
