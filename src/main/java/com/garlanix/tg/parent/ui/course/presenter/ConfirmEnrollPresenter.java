/*
 * Drives the enrollment confirmation screen with two independent requests: paying a business order
 * through the course API and loading a wallet account through the wallet API. Each call switches
 * its request onto the HTTP schedulers via RxUtil. It reports the outcome to the view through one
 * finish callback that carries a success flag, a payload and error text. It then registers its
 * Subscription with the base presenter, so pending requests are tracked for the presenter's
 * lifetime.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.ui.course.contract.ConfirmEnrollContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class ConfirmEnrollPresenter extends RxPresenter<ConfirmEnrollContract.View> implements ConfirmEnrollContract.Presenter {

    CourseApi mCourseApi;
    WalletApi mWalletApt;

    @Inject
    public ConfirmEnrollPresenter(CourseApi mCourseApi, WalletApi mWalletApt) {
        this.mCourseApi = mCourseApi;
        this.mWalletApt = mWalletApt;
    }

    @Override
    public void payBussinessOrder(Map<String, Object> params) {
        // The payment runs under LoadingHttpSubscribe with a fixed message, so the view shows a
        // loading indicator until a reply or an error arrives.
        Subscription payBussinessOrder =  mCourseApi.payBussinessOrder(params)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<Map>>(mView, "正在支付，请稍等") {
                    @Override
                    public void onSucceed(HttpResult<Map> response) {
                        // Any delivered reply is reported as true, and the map result is handed
                        // over unchanged.
                        mView.onPayBussinessOrderFinish(true, response.getResult(), null);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onPayBussinessOrderFinish(false, null, e.getMessage());
                    }
                });

        addSubscribe(payBussinessOrder);
    }

    @Override
    public void getAccount(Integer moneyId) {
        // Unlike the payment, the account lookup uses a plain HttpResultSubscribe, so no loading
        // indicator is shown while it runs.
        Subscription getAccount =  mWalletApt.getAccount(moneyId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<Account>() {

                                @Override
                                public void onSuccess(Account result) {
                                    mView.onGetAccountFinish(true, result, null);
                                }

                                @Override
                                public void onError(Throwable t) {
                                    mView.onGetAccountFinish(false, null, t.getMessage());
                                }
                            });

        addSubscribe(getAccount);
    }

}
