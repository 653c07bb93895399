/*
 * Loads a page of refund orders for the view. Unlike the other presenters here it has no injected
 * constructor or API field: getOrderInfoRefundList obtains its OrderApi from
 * ApiFactory.getOrderApi() on each call. It passes the params map through to getOrderListRefund,
 * applies the shared scheduler transformer, and registers the subscription with addSubscribe. The
 * outcome goes to getOrderInfoRefundListFinish as a success flag, a payload and an error.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.order.contract.OrderListRefundContract;
import com.garlanix.tg.parent.ui.order.model.OrderListRefundBean;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

public class OrderListRefundPresenter extends BasePresenter3<OrderListRefundContract.View>
        implements OrderListRefundContract.Presenter {

    /**
     * On success the view gets the Pager of OrderListRefundBean unwrapped from the Result with a
     * null error; on failure the payload is null and the error is built by
     * ErrorFactory.loadErrorFrom.
     */
    @Override
    public void getOrderInfoRefundList(Map<String, Object> params) {
        addSubscribe(ApiFactory.getOrderApi().getOrderListRefund(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<OrderListRefundBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getOrderInfoRefundListFinish(false, null, ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<Pager<OrderListRefundBean>> model) {
                        mView.getOrderInfoRefundListFinish(true, model.getResult(), null);
                    }
                }));
    }
}
