/*
 * Drives the order list screen: loading pages of orders, cancelling, confirming and deleting
 * orders, deleting school orders, fetching pay info and fetching a shop coupon card. Each
 * operation sends one request through one of two injected APIs, OrderApi for order actions and
 * NewsStoreApi for pay info, applies the shared scheduler transformer, and registers the
 * subscription with addSubscribe from the base presenter. Results come back through a matching
 * view callback that takes a success flag, a payload and an error. On failure the payload is null
 * and the error comes from ErrorFactory; on success the error is null.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.parent.api.order.OrderApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.order.contract.MyOrderListContract;
import com.garlanix.tg.parent.ui.order.model.OrderInfoBean;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * @desc 我的订单的Presenter
 */
public class MyOrderListPresenter extends BasePresenter3<MyOrderListContract.View> implements MyOrderListContract.Presenter {

    /**
     * Serves every request in this presenter except pay info.
     */
    OrderApi mOrderApi;
    /**
     * Used only by getPayInfo.
     */
    private NewsStoreApi mApi;

    @Inject
    public MyOrderListPresenter(OrderApi orderApi, NewsStoreApi api) {
        mOrderApi = orderApi;
        mApi = api;
    }

    /**
     * The request is typed as a raw Result, so the view receives the whole Result object rather
     * than an unwrapped inner value.
     */
    @Override
    public void deleteOrder(int orderId) {
        addSubscribe(mOrderApi.deleteOrder(orderId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable error) {
                        mView.deleteOrderFinish(false, null, ErrorFactory.loadErrorFrom(error));
                    }

                    @Override
                    public void onSucceed(Result model) {
                        mView.deleteOrderFinish(true, model, null);
                    }
                }));
    }

    /**
     * Takes an order batch id rather than an order id, and reports through the view method
     * deleteSchoolEndOrder, which shares this method's name.
     */
    @Override
    public void deleteSchoolEndOrder(int orderBatchId) {
        addSubscribe(mOrderApi.deleteSchoolEndOrder(orderBatchId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable error) {
                        mView.deleteSchoolEndOrder(false, null, ErrorFactory.loadErrorFrom(error));
                    }

                    @Override
                    public void onSucceed(Result model) {
                        mView.deleteSchoolEndOrder(true, model, null);
                    }
                }));
    }

    /**
     * Cancels by order id; like the other raw Result requests, the whole Result is handed to
     * getCancelOrderFinish on success.
     */
    @Override
    public void getCancelOrder(int orderId) {
        addSubscribe(mOrderApi.getCancelOrder(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable error) {
                        mView.getCancelOrderFinish(false, null, ErrorFactory.loadErrorFrom(error));
                    }

                    @Override
                    public void onSucceed(Result model) {
                        mView.getCancelOrderFinish(true, model, null);
                    }
                }));
    }

    /**
     * Confirms by order id and reports through the view's getConfirmOrder with the same flag,
     * payload and error order as the other callbacks.
     */
    @Override
    public void getConfirmOrder(int orderId) {
        addSubscribe(mOrderApi.getConfirmOrder(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable error) {
                        mView.getConfirmOrder(false, null, ErrorFactory.loadErrorFrom(error));
                    }

                    @Override
                    public void onSucceed(Result model) {
                        mView.getConfirmOrder(true, model, null);
                    }
                }));
    }

    /**
     * deleteOrder and getDeleteOrder call different OrderApi methods and report to different view
     * callbacks, deleteOrderFinish and getDeleteOrderFinish, so a change to one does not carry
     * over to the other.
     */
    @Override
    public void getDeleteOrder(int orderId) {
        addSubscribe(mOrderApi.getDeleteOrder(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable error) {
                        mView.getDeleteOrderFinish(false, null, ErrorFactory.loadErrorFrom(error));
                    }

                    @Override
                    public void onSucceed(Result model) {
                        mView.getDeleteOrderFinish(true, model, null);
                    }
                }));
    }

    /**
     * The params map goes to the API unchanged, so paging and filter keys are whatever the caller
     * puts in it. Both callbacks call the view only when isAttach() returns true and otherwise
     * discard the result; on success the view receives the Pager of OrderInfoBean unwrapped from
     * the Result.
     */
    @Override
    public void getOrderInfoList(Map<String, Object> params) {
        addSubscribe(mOrderApi.getOrderInfoList(params)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new HttpSubscribe<Result<Pager<OrderInfoBean>>>() {
                @Override public void onFailed(Throwable e) {
                    if (isAttach()) {
                        mView.getOrderInfoListFinish(false, null, ErrorFactory.loadErrorFrom(e));
                    }
                }
                @Override public void onSucceed(Result<Pager<OrderInfoBean>> model) {
                    if (isAttach()) {
                        mView.getOrderInfoListFinish(true, model.getResult(), null);
                    }
                }
            }));
    }

    /**
     * The request body goes to NewsStoreApi rather than OrderApi, and the untyped Map result is
     * handed to getPayInfoSuccess, which, despite its name, is also called on failure with a false
     * flag. Both callbacks are guarded by isAttach() like the list load.
     */
    @Override public void getPayInfo(RequestBody body) {
        addSubscribe(mApi.getPayInfo(body).compose(RxSchedulers.applySchedulers()).subscribe(new HttpSubscribe<Result<Map>>(){
                @Override public void onFailed(Throwable error) {
                    if (isAttach()) {
                        mView.getPayInfoSuccess(false, null, ErrorFactory.loadErrorFrom(error));
                    }
                }
                @Override public void onSucceed(Result<Map> model) {
                    if (isAttach()) {
                        mView.getPayInfoSuccess(true, model.getResult(), null);
                    }
                }
            }));
    }

    @Override
    public void getPaySchoolOrder(int orderId, int channelId) {

    }

    /**
     * Deletes a school order by order id and reports the whole raw Result to
     * getSchoolDeleteOrderFinish.
     */
    @Override
    public void getSchoolDeleteOrder(int orderId) {
        addSubscribe(mOrderApi.getSchoolDeleteOrder(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable error) {
                        mView.getSchoolDeleteOrderFinish(false, null, ErrorFactory.loadErrorFrom(error));
                    }

                    @Override
                    public void onSucceed(Result model) {
                        mView.getSchoolDeleteOrderFinish(true, model, null);
                    }
                }));
    }

    /**
     * Hands the String unwrapped from the Result to getShopCouponCardSuccess; that callback runs
     * on both outcomes, with the success flag telling them apart.
     */
    @Override
    public void getShopCouponCard(int orderId) {
        addSubscribe(mOrderApi.getShopCouponCard(orderId)
        .compose(RxSchedulers.applySchedulers()).subscribe(new HttpSubscribe<Result<String>>() {
            @Override
            public void onFailed(Throwable e) {
                mView.getShopCouponCardSuccess(false, null, ErrorFactory.loadErrorFrom(e));
            }

            @Override
            public void onSucceed(Result<String> model) {
                mView.getShopCouponCardSuccess(true, model.getResult(), null);
            }
        }));
    }
}
