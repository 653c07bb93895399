/*
 * Defines the MVP pair for a single order's detail screen. The presenter loads details by integer
 * id and runs cancel, confirm-receipt, delete and card-payment requests. The view gets one
 * callback per request, carrying a success flag, the result and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.order.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.order.model.OrderDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * describe ：回传协议
 */

public interface OrderDetailsContract {
    /**
     * The order actions take only the order id, while payment takes a prebuilt OkHttp RequestBody,
     * so the caller assembles that payload.
     */
    interface Presenter extends BasePresenter<View> {

        //根据订单id 获取订单详情
        void getOrderDetailInfo(int id);

        //取消订单
        void getCancelOrder(int id);

        //确认收货
        void getConfirmOrder(int id);

        //删除订单
        void getDeleteOrder(int id);

        //划卡获取支付信息
        void getPayInfo(RequestBody body);

    }

    interface View extends BaseView {
        //根据订单id 获取订单详情
        void getOrderDetailInfoFinish(boolean isSuccess, OrderDetailBean orderDetailBean, ErrorResponse mErrorResponse);

        //取消订单
        void getCancelOrderFinish(boolean isSuccess, Result result, ErrorResponse mErrorResponse);

        //确认收货
        void getConfirmOrder(boolean isSuccess, Result result, ErrorResponse mErrorResponse);

        //删除订单
        void getDeleteOrderFinish(boolean isSuccess, Result result, ErrorResponse mErrorResponse);

        //获取支付信息
        void getPayInfoSuccess(boolean isSuccess, Map payInfo, ErrorResponse mErrorResponse);

    }

}
