/*
 * Backs the order detail screen: it loads one order's details, cancels, confirms or deletes the
 * order, and fetches pay info. Order actions go through OrderApi and pay info through
 * NewsStoreApi. Each call applies the shared scheduler transformer and registers its subscription
 * with addSubscribe from the base presenter. The view receives a success flag, a payload and an
 * ErrorFactory-built error, with the payload null on failure and the error null on success.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.parent.api.order.OrderApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.order.contract.OrderDetailsContract;
import com.garlanix.tg.parent.ui.order.model.OrderDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * @desc 订单详情的Presenter
 */
public class OrderDetailsPresenter extends BasePresenter3<OrderDetailsContract.View>
    implements OrderDetailsContract.Presenter {

    /**
     * Serves cancel, confirm, delete and detail requests.
     */
    OrderApi mOrderApi;
    /**
     * Used only by getPayInfo.
     */
    NewsStoreApi mApi;

    @Inject
    public OrderDetailsPresenter(OrderApi orderApi, NewsStoreApi api) {
        mOrderApi = orderApi;
        mApi = api;
    }

    /**
     * Uses the same OrderApi request and view callback name as the order list presenter's cancel,
     * and passes the raw Result whole to the view.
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
     * Confirms by order id; the whole raw Result goes to the view's getConfirmOrder on success.
     */
    @Override public void getConfirmOrder(int orderId) {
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
     * Deletes through OrderApi.getDeleteOrder and reports to getDeleteOrderFinish with the raw
     * Result as payload.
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
     * Fetches the detail through OrderApi.getOrderDetail and hands the view the OrderDetailBean
     * unwrapped from the Result.
     */
    @Override public void getOrderDetailInfo(int orderId) {
        addSubscribe(mOrderApi.getOrderDetail(orderId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new HttpSubscribe<Result<OrderDetailBean>>() {
                @Override public void onFailed(Throwable error) {
                    mView.getOrderDetailInfoFinish(false, null, ErrorFactory.loadErrorFrom(error));
                }
                @Override public void onSucceed(Result<OrderDetailBean> model) {
                    mView.getOrderDetailInfoFinish(true, model.getResult(), null);
                }
            }));
    }

    /**
     * In this presenter only the pay-info callbacks check isAttach() before calling the view. The
     * Map result comes from NewsStoreApi, with the request body passed as given, and
     * getPayInfoSuccess receives both outcomes, told apart by the flag.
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
}
