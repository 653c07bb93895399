/*
 * Drives the payment screen: it loads a wallet account, submits payment for several order kinds,
 * pays free orders, and afterwards polls the server until an order reads as paid or a time window
 * closes. Each request is registered through addSubscribe, runs through
 * RxSchedulers.applySchedulers, and reports to one PayMoneyContract.View callback, but only while
 * isAttach() holds. An int type code picks both the pay endpoint and the status endpoint. Polling
 * shares mStartTimeStamp, which checkPayStatus sets before any status request is sent.
 */
package com.garlanix.tg.parent.ui.pay.presenter;

import android.os.Handler;
import android.os.SystemClock;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;
import com.garlanix.tg.parent.api.orders.OrdersApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.network.retrofit.RetrofitFactory;
import com.garlanix.tg.parent.ui.course.bean.HomeTeaherOrderPayStatus;
import com.garlanix.tg.parent.ui.course.bean.OrderDetail;
import com.garlanix.tg.parent.ui.course.bean.OrderPayStatus;
import com.garlanix.tg.parent.ui.pay.contract.PayMoneyContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PayMoneyPresenter extends RxPresenter<PayMoneyContract.View> implements PayMoneyContract.Presenter {

    /**
     * Injected wallet endpoint, used only by getAccount.
     */
    WalletApi mWalletApi;

    /**
     * Injected endpoint for school, common, home-teacher and free-order payments.
     */
    CourseApi mCourseApi;

    /**
     * Order endpoint used for every status request and for member-order payment; it is built in
     * the constructor, not injected.
     */
    OrdersApi mOrdersApi;

    /**
     * Length of the polling window in milliseconds: 5 * 1000 = 5000, counted from the
     * checkPayStatus call, so the 2000 ms initial delay is part of it.
     */
    public static final long MAX_REQUEST_TIME = 5 * 1000;

    /**
     * elapsedRealtime() reading taken when checkPayStatus starts; every retry compares against it,
     * so a second checkPayStatus call restarts the window for any loop still running.
     */
    private long mStartTimeStamp;

    @Inject
    public PayMoneyPresenter(WalletApi mWalletApi,
                             CourseApi mCourseApi) {
        this.mWalletApi = mWalletApi;
        this.mCourseApi = mCourseApi;
        // This client comes from its own RetrofitFactory, with the three arguments passed as
        // given, rather than from whatever produced the injected APIs.
        mOrdersApi = new RetrofitFactory(5, 5, 5).getRetrofit().create(OrdersApi.class);
    }

    @Override
    public void checkPayStatus(final String orderId, final int type) {
        // The start is recorded before the delay, so the 2000 ms wait counts toward
        // MAX_REQUEST_TIME and leaves about 3000 ms for retries.
        mStartTimeStamp = SystemClock.elapsedRealtime();
        if (isAttach()) {
            mView.showLoadingDialog("\u652f\u4ed8\u5904\u7406\u4e2d");
        }

        // Waits 2000 ms before the first status request; a no-argument Handler posts back to the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Type codes 1, 0, 2 and 100 pick the fetcher; any other code starts no request
                // and produces no status callback.
                if (type == 1) {
                    getOrderDetail(orderId);
                } else if (type == 0) {
                    getSchoolOrderDetail(orderId);
                } else if (type == 2) {
                    getHomeTeacherDetail(orderId);
                } else if (type == 100) {
                    getOnlineCourseOrderPayStatus(orderId);
                }

            }
        }, 2000);
    }


    /**
     * Online-course orders count as paid when payStatus is 1; a request failure counts as unpaid
     * and may be retried.
     */
    private void getOnlineCourseOrderPayStatus(final String orderId) {
        addSubscribe(mOrdersApi.getOnlineCourseOrderPayStatus(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<OrderPayStatus>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        onGetPayStatusFinish(orderId, 100, false);
                    }

                    @Override
                    public void onSucceed(Result<OrderPayStatus> response) {
                        if (response != null && response.getResult() != null) {
                            onGetPayStatusFinish(orderId, 100, response.getResult().getPayStatus() == 1);
                        }
                    }
                }));
    }

    /**
     * Home-teacher orders use a different success code: payStatus must equal 2, not 1.
     */
    private void getHomeTeacherDetail(final String orderId) {
        addSubscribe(mOrdersApi.getHomeTeacherOrderDetail(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<HomeTeaherOrderPayStatus>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        onGetPayStatusFinish(orderId, 2, false);
                    }

                    @Override
                    public void onSucceed(Result<HomeTeaherOrderPayStatus> response) {
                        if (response != null && response.getResult() != null) {
                            onGetPayStatusFinish(orderId, 2, response.getResult().getPayStatus() == 2);
                        }
                    }
                }));
    }

    /**
     * School orders count as paid when payStatus is 1.
     */
    private void getSchoolOrderDetail(final String orderId) {

        addSubscribe(mOrdersApi.getSchoolOrderDetail(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<OrderPayStatus>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        onGetPayStatusFinish(orderId, 0, false);
                    }

                    @Override
                    public void onSucceed(Result<OrderPayStatus> response) {
                        if (response != null && response.getResult() != null) {
                            onGetPayStatusFinish(orderId, 0, response.getResult().getPayStatus() == 1);
                        }
                    }
                }));
    }


    /**
     * Common orders read the status nested in the order detail; a null getOrderPayStatus() is
     * handled like a null result.
     */
    private void getOrderDetail(final String orderId) {

        addSubscribe(mOrdersApi.getOrderDetail(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<OrderDetail>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        onGetPayStatusFinish(orderId, 1, false);
                    }

                    @Override
                    public void onSucceed(Result<OrderDetail> response) {
                        if (response != null && response.getResult() != null && response.getResult().getOrderPayStatus() != null) {
                            onGetPayStatusFinish(orderId, 1, response.getResult().getOrderPayStatus().getPayStatus() == 1);
                        }
                    }
                }));
    }


    // 未支付成功且未超过最长查询时间时继续轮询，否则回调结果
    private void onGetPayStatusFinish(final String orderId, final int type, boolean payStatus) {
        // Retries at once while unpaid and inside the window. Example: start at t=0, an unpaid
        // reply at 2400 ms gives 2400 <= 5000, so another request goes out; an unpaid reply at
        // 5300 ms fails the check and the view gets false. A paid reply finishes at once. Retries
        // are chained, one request in flight at a time, with no pause between them.
        if (!payStatus && SystemClock.elapsedRealtime() - mStartTimeStamp <= MAX_REQUEST_TIME) {

            // Same dispatch as checkPayStatus; each fetcher passes its own type back, so the loop
            // stays on one endpoint.
            if (type == 1) {
                getOrderDetail(orderId);
            } else if (type == 0) {
                getSchoolOrderDetail(orderId);
            } else if (type == 2) {
                getHomeTeacherDetail(orderId);
            } else if (type == 100) {
                getOnlineCourseOrderPayStatus(orderId);
            }

        } else {
            if (isAttach()) {
                // Dismisses the dialog shown by checkPayStatus before delivering the final status.
                mView.dismissLoadingDialog();
                mView.onGetPayStatusFinish(payStatus);
            }
        }
    }


    /**
     * 会员订单支付
     */
    private void payMemberOrder(String orderId, Integer channelId) {
        // The request body is built from the key/value pairs orderId and payChannelId.
        addSubscribe(mOrdersApi.payMemberOrder(generalRequestBody("orderId", orderId, "payChannelId", channelId))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<Map>>(mView, "\u6b63\u5728\u652f\u4ed8\uff0c\u8bf7\u7a0d\u7b49") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Failure reports a null result and the exception's message.
                            mView.onPayBusinessOrderFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<Map> response) {
                        if (isAttach()) {
                            mView.onPayBusinessOrderFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }

    /**
     * 获取帐号余额
     */
    @Override
    public void getAccount(Integer moneyId) {
        // moneyId goes straight to the wallet API; success gives the view the account and a null
        // message, failure a null account and the exception's message.
        addSubscribe(mWalletApi.getAccount(moneyId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<Account>>() {
                    @Override
                    public void onSucceed(HttpResult<Account> response) {
                        if (isAttach()) {
                            mView.onGetAccountFinish(true, response.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onGetAccountFinish(false, null, e.getMessage());
                        }
                    }
                }));

    }


    @Override
    public void payBusinessOrder(int type, Map<String, Object> params) {
        // Null or empty params return silently, with no view callback.
        if (params == null || params.isEmpty())
            return;

        // Type 1 sends the whole map; 0, 2 and 101 read only "orderId" as String and "channelId"
        // as Integer, and values of another type throw ClassCastException at these casts; other
        // codes do nothing.
        if (type == 1) {
            payCommonBusinessOrder(params);
        } else if (type == 0) {
            paySchoolBusinessOrder((String) params.get("orderId"), (Integer) params.get("channelId"));
        } else if (type == 2) {
            payHomeTeacherOrder((String) params.get("orderId"), (Integer) params.get("channelId"));
        } else if (type == 101) {
            payMemberOrder((String) params.get("orderId"), (Integer) params.get("channelId"));
        }
    }

    private void paySchoolBusinessOrder(String orderId, int channelId) {
        // School payment sends orderId and channelId as separate arguments, not a map.
        addSubscribe(mCourseApi.paySchoolOrder(orderId, channelId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<Map>>(mView, "\u6b63\u5728\u652f\u4ed8\uff0c\u8bf7\u7a0d\u7b49") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onPayBusinessOrderFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<Map> response) {
                        if (isAttach()) {
                            mView.onPayBusinessOrderFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }

    /**
     * 普通业务订单支付
     */
    private void payCommonBusinessOrder(Map<String, Object> params) {
        // The params map is passed as is to mCourseApi.payBusinessOrder, so its keys must match
        // what that endpoint reads.
        addSubscribe(mCourseApi.payBusinessOrder(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<Map>>(mView, "\u6b63\u5728\u652f\u4ed8\uff0c\u8bf7\u7a0d\u7b49") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onPayBusinessOrderFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<Map> response) {
                        if (isAttach()) {
                            mView.onPayBusinessOrderFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }


    @Override
    public void payFreeOrder(String orderId) {
        // The body holds only orderId.
        Map<String, Object> requestParmas = new HashMap<>();
        requestParmas.put("orderId", orderId);
        addSubscribe(mCourseApi.payFreeOrder(requestParmas)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView, "\u6b63\u5728\u652f\u4ed8\uff0c\u8bf7\u7a0d\u7b49") {

                    @Override
                    public void onSucceed(HttpResult response) {
                        if (isAttach()) {
                            mView.onPayFreeOrderFinish(true, "\u652f\u4ed8\u6210\u529f");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // When e is null a fixed failure message is used instead of
                            // getMessage().
                            mView.onPayFreeOrderFinish(false, e == null ? "\u652f\u4ed8\u5931\u8d25" : e.getMessage());
                        }
                    }
                }));
    }

    /**
     * 家教订单支付
     */
    private void payHomeTeacherOrder(String orderId, Integer channelId) {
        // Home-teacher payment sends orderId and channelId as separate arguments and reports
        // through onPayBusinessOrderFinish like the other business payments.
        addSubscribe(mCourseApi.payHomeTeacherOrder(orderId, channelId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<Map>>(mView, "\u6b63\u5728\u652f\u4ed8\uff0c\u8bf7\u7a0d\u7b49") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onPayBusinessOrderFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<Map> response) {
                        if (isAttach()) {
                            mView.onPayBusinessOrderFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }
}
