/*
 * Drives a bank payment flow for its view: fetching payment parameters for an order, mapping a
 * payment token back to an order id, checking the order's pay status, and loading advertisements.
 * Each call builds an Rx request, composes it with RxSchedulers.io(), registers it through
 * addSubscribe, and reports the outcome to a matching callback on mView. Most callbacks check
 * isAttach() before touching the view. Order calls and advertisement calls go through two separate
 * Retrofit clients that the constructor builds with different settings.
 */
package com.garlanix.tg.parent.ui.h5.presenter;

import com.garlanix.tg.parent.api.ad.AdvertisementApi;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.api.orders.OrdersApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.retrofit.RetrofitFactory;
import com.garlanix.tg.parent.ui.course.bean.BankABCPayOrderBean;
import com.garlanix.tg.parent.ui.course.bean.BankABCPayRequestBean;
import com.garlanix.tg.parent.ui.course.bean.OrderPayStatus;
import com.garlanix.tg.parent.ui.h5.contract.BankABCPayMoneyContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BankABCPayMoneyPresenter extends BasePresenter3<BankABCPayMoneyContract.View> implements BankABCPayMoneyContract.Presenter {


    /**
     * Built with RetrofitFactory(20, 20, 5), while the advertisement client uses (10, 10, 5), so
     * the two APIs do not share one client configuration.
     */
    OrdersApi mOrdersApi;

    AdvertisementApi mAdvertisementApi;

    /**
     * Dagger can build it through this no-argument constructor, and every construction creates
     * both API clients anew.
     */
    @Inject
    public BankABCPayMoneyPresenter() {
        mOrdersApi = new RetrofitFactory(20, 20, 5).getRetrofit().create(OrdersApi.class);
        mAdvertisementApi = new RetrofitFactory(10, 10, 5).getRetrofit().create(AdvertisementApi.class);
    }

    @Override
    public void checkPayStatus(String orderId) {
        // delay holds the order-detail result back by two seconds before the subscriber sees it.
        addSubscribe(mOrdersApi.getSchoolOrderDetail(orderId)
                .delay(2L, TimeUnit.SECONDS)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<OrderPayStatus>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onGetPayStatusFinish(false, false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<OrderPayStatus> response) {
                        // A null response or null result returns without calling the view, so that
                        // check reports neither success nor failure.
                        if (response == null || response.getResult() == null) {
                            return;
                        }
                        if (isAttach()) {
                            // The first argument means the query itself succeeded; the second is
                            // true only for payStatus 1, so payStatus 0 reports (true, false,
                            // null).
                            mView.onGetPayStatusFinish(true, response.getResult().getPayStatus() == 1, null);
                        }
                    }
                }));
    }

    @Override
    public void getBankABCPayTokenId(String orderId,int channelId) {
        addSubscribe(mOrdersApi.getBankABCPayToken(orderId,channelId)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<Result<BankABCPayRequestBean>>(mView, "正在支付，请稍等") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onGetBankABCPayTokenIdFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<BankABCPayRequestBean> response) {
                        if (isAttach()) {
                            // Success needs both a result and its abcpay field; otherwise the view
                            // gets a failure with a fixed retry message instead of a server
                            // message.
                            if (response.getResult() != null && response.getResult().getAbcpay() != null) {
                                mView.onGetBankABCPayTokenIdFinish(true, response.getResult().getAbcpay(), null);
                            } else {
                                mView.onGetBankABCPayTokenIdFinish(false, null, "获取支付参数失败，请稍后再试");
                            }

                        }
                    }
                }));
    }

    @Override
    public void getOrderId(String tokenId) {
        addSubscribe(mOrdersApi.getOrderIdByBankABCPayToken(tokenId)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<Result<BankABCPayOrderBean>>(mView, "") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onGetOrderIdFinish(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<BankABCPayOrderBean> response) {
                        if (isAttach()) {
                            // A response without a result is reported as a failure.
                            if (response.getResult() != null) {
                                mView.onGetOrderIdFinish(true, response.getResult().getOrderId());
                            } else {
                                // The message passed here is null, whereas onFailed passes the
                                // exception's message.
                                mView.onGetOrderIdFinish(false, null);
                            }
                        }
                    }
                }));
    }


    @Override
    public void loadAd(String adCode) {
        addSubscribe(mAdvertisementApi.getAdListV2(adCode)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<List<Advertisement>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.onLoadAdFinish(false, null);
                    }

                    @Override
                    public void onSucceed(Result<List<Advertisement>> response) {

                        // A null or empty list returns quietly, so the view hears only about a
                        // non-empty list or a request failure.
                        if (response == null || response.getResult() == null || response.getResult().isEmpty()) {
                            return;
                        }
                        if (isAttach()) {
                            mView.onLoadAdFinish(true, response.getResult());
                        }
                    }
                }));
    }
}
