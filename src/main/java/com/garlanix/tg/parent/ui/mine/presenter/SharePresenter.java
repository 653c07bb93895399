/*
 * Fetches the user's share code through the injected ShareApi and reports it to the share view.
 * The request goes through RxSchedulers.applySchedulers and is handed to addSubscribe. Success
 * passes the result with true, and failure passes false with null after a toast.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.share.ShareApi;
import com.garlanix.tg.parent.api.share.ShareCode;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.mine.contract.ShareContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

/**
 * Loads the user's share code (referral link and QR code) for the share screen.
 */
public class SharePresenter extends BasePresenter3<ShareContract.View> implements ShareContract.Presenter {

    private ShareApi mShareApi;

    @Inject
    public SharePresenter(ShareApi shareApi) {
        this.mShareApi = shareApi;
    }

    @Override
    public void getShareCode() {
        // The subscriber is created with mView, and both outcomes call back into that same view.
        addSubscribe(mShareApi.getShareCode()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult<ShareCode>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<ShareCode> response) {
                        mView.getShareCodeSucceed(true, response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The error message is shown first, then the view gets false and null, so
                        // getShareCodeSucceed must accept a null share code.
                        mView.showToast(e.getMessage());
                        mView.getShareCodeSucceed(false, null);
                    }
                }));
    }
}
