/*
 * Defines the MVP pair for the refund and after-sales order list: the presenter takes a map of
 * query parameters, and the view, which extends ILoadingViewSuccess, receives a Pager of
 * OrderListRefundBean with a success flag and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.order.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.order.model.OrderListRefundBean;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.Map;

/**
 * describe ：回传协议
 */

public interface OrderListRefundContract {
    interface Presenter extends BasePresenter<View> {

        //获取订单列表  退款，售后
        void getOrderInfoRefundList(Map<String, Object> map);
    }

    interface View extends ILoadingViewSuccess {
        //获取订单列表  退款，售后
        void getOrderInfoRefundListFinish(boolean isSuccess, Pager<OrderListRefundBean> orderList, ErrorResponse mErrorResponse);

    }

}
