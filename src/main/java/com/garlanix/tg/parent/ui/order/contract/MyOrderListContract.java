/*
 * Defines the MVP pair behind an order list screen. The presenter offers paged listing, per-order
 * actions keyed by an integer id, card payment built from a request body, selection-order and
 * school-order calls, and a coupon lookup. Each action has a matching view callback that carries a
 * success flag, a result and an ErrorResponse. The view extends ILoadingViewSuccess rather than
 * BaseView.
 */
package com.garlanix.tg.parent.ui.order.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.order.model.OrderInfoBean;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * describe ：回传协议
 */

public interface MyOrderListContract {
    /**
     * Query parameters for the list go in a free-form map, so the caller sets the key names and
     * paging fields; this contract does not fix them.
     */
    interface Presenter extends BasePresenter<View> {

        //订单管理列表
        void getOrderInfoList(Map<String, Object> map);

        //取消订单
        void getCancelOrder(int id);

        //确认收货
        void getConfirmOrder(int id);

        //删除订单
        void getDeleteOrder(int id);

        //划卡获取支付信息
        void getPayInfo(RequestBody body);

        /*-----------------------------------orderType=2 订单中心的接口---------------------------*/

        //遴选 - 删除锁定遴选
        void deleteOrder(int id);

        //遴选 - 删除遴选了终点校
        void deleteSchoolEndOrder(int id);

        //遴选 -生成订单（校保）
        void getPaySchoolOrder(int id, int addressId);

        /*-------------------------------劵卡--------------------------*/

        //获取优惠劵卡
        void getShopCouponCard(int id);

        //删除校保订单
        void getSchoolDeleteOrder(int id);
    }

    /**
     * Two callbacks, getConfirmOrder and deleteSchoolEndOrder, share their names with presenter
     * methods but take the flag, a Result and an ErrorResponse. The payment callbacks deliver a
     * raw Map and the coupon callback a String, so this contract does not fix their structure.
     */
    interface View extends ILoadingViewSuccess {
        //订单管理列表
        void getOrderInfoListFinish(boolean isSuccess, Pager<OrderInfoBean> orderInfoBean, ErrorResponse mErrorResponse);

        //取消订单
        void getCancelOrderFinish(boolean isSuccess, Result result, ErrorResponse mErrorResponse);

        //确认收货
        void getConfirmOrder(boolean isSuccess, Result result, ErrorResponse mErrorResponse);

        //删除订单
        void getDeleteOrderFinish(boolean isSuccess, Result result, ErrorResponse mErrorResponse);

        //划卡获取支付信息
        void getPayInfoSuccess(boolean isSuccess, Map result, ErrorResponse mErrorResponse);

        /*-------------------------------------orderType=2--------------------*/

        //遴选 - 删除锁定遴选
        void deleteOrderFinish(boolean isSuccess, Result result, ErrorResponse mErrorResponse);

        //遴选 - 删除遴选了终点校
        void deleteSchoolEndOrder(boolean isSuccess, Result result, ErrorResponse mErrorResponse);

        //遴选 -生成订单（校保）
        void getPaySchoolOrderSuccess(boolean isSuccess, Map result, ErrorResponse mErrorResponse);

        /*-------------------------------------我的-------劵卡-------------------*/
        //获取优惠劵卡
        void getShopCouponCardSuccess(boolean isSuccess, String result, ErrorResponse mErrorResponse);

        /*-------------------------------------else--------------------*/
        //删除校保订单
        void getSchoolDeleteOrderFinish(boolean isSuccess, Result result, ErrorResponse mErrorResponse);
    }

}
