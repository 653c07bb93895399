/*
 * Fetches the user's ID-card record through the real-name API and reports it to the
 * PayManagerContract view. Success and failure both end in onGetIdCardInfoFinish, so the view
 * handles one callback either way, with a false flag and a null record on failure.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.mine.contract.PayManagerContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class PayManagerPresenter extends BasePresenter3<PayManagerContract.View> implements PayManagerContract.Presenter {

    private RealnameVerifyApi mRealnameVerifyApi;

    @Inject
    public PayManagerPresenter(RealnameVerifyApi realnameVerifyApi) {
        this.mRealnameVerifyApi = realnameVerifyApi;
    }

    @Override
    public void getIdCardInfo() {
        addSubscribe(mRealnameVerifyApi.getIdCardInfo().compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<RealnameVerify>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<RealnameVerify> response) {
                        mView.onGetIdCardInfoFinish(true, response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The error itself is dropped; the view only learns that the lookup
                        // failed.
                        mView.onGetIdCardInfoFinish(false, null);
                    }

                }));
    }
}
