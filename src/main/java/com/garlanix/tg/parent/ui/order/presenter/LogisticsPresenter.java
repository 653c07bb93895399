/*
 * Loads logistics information for one order and hands it to the view. getLogisticsInfo passes the
 * order id to OrderApi.getOrderLogistics, applies the shared scheduler transformer, and registers
 * the subscription with addSubscribe from the base presenter. The HttpSubscribe outcome is mapped
 * onto getLogisticsInfoFinish as a success flag, a payload and an error.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.parent.api.order.OrderApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.order.contract.LogisticsContract;
import com.garlanix.tg.parent.ui.order.model.LogisticsInfoBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class LogisticsPresenter extends BasePresenter3<LogisticsContract.View> implements LogisticsContract.Presenter {

    OrderApi mOrderApi;

    @Inject
    public LogisticsPresenter(OrderApi orderApi){
        mOrderApi = orderApi;
    }

    /**
     * On success only the inner LogisticsInfoBean from the Result is passed on, with a null error;
     * on failure the payload is null and the error comes from ErrorFactory.loadErrorFrom.
     */
    @Override
    public void getLogisticsInfo(int orderId) {
        addSubscribe(mOrderApi.getOrderLogistics(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<LogisticsInfoBean>>(){
                    @Override public void onFailed(Throwable error) {
                        mView.getLogisticsInfoFinish(false, null, ErrorFactory.loadErrorFrom(error));
                    }
                    @Override public void onSucceed(Result<LogisticsInfoBean> model) {
                        mView.getLogisticsInfoFinish(true, model.getResult(), null);
                    }
                }));
    }
}
