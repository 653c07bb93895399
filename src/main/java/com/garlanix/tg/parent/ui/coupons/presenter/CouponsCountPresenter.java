/*
 * Fetches coupon counts and reports the outcome to the view through getCouponsCountFinished. The
 * request runs through RxSchedulers.io() with a LoadingHttpSubscribe bound to mView, and the
 * subscription is registered with the inherited addSubscribe. On success the whole Result wrapper
 * is passed on rather than just its payload.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.coupons.contract.CouponsCountContract;
import com.garlanix.tg.parent.ui.coupons.model.CouponsCountBeanV2;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class CouponsCountPresenter extends BasePresenter3<CouponsCountContract.View> implements CouponsCountContract.Presenter {

    private CouponsApi couponsApi;

    @Inject
    public CouponsCountPresenter(CouponsApi couponsApi) {
        this.couponsApi = couponsApi;
    }

    @Override
    public void getCouponsCount() {
        addSubscribe(couponsApi.getCouponsCountV2()
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<Result<CouponsCountBeanV2>>(mView) {

                    @Override
                    public void onSucceed(Result<CouponsCountBeanV2> response) {
                        // The response is forwarded without null checks, so the view has to check
                        // the result and its payload itself.
                        mView.getCouponsCountFinished(true, response);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view receives false and a null response; the throwable is
                        // not passed on.
                        mView.getCouponsCountFinished(false, null);
                    }
                })
        );
    }
}
