/*
 * Defines the MVP pair for a logistics lookup: the presenter takes an integer id, and the view's
 * getLogisticsInfoFinish receives a success flag, a LogisticsInfoBean and an ErrorResponse for
 * that request.
 */
package com.garlanix.tg.parent.ui.order.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.order.model.LogisticsInfoBean;

/**
 * describe ：回传协议
 */

public interface LogisticsContract {
    interface Presenter extends BasePresenter<View> {

        //获取物流信息
        void getLogisticsInfo(int id);

    }

    interface View extends BaseView {
        //获取物流信息
        void getLogisticsInfoFinish(boolean isSuccess, LogisticsInfoBean logisticsInfoBean, ErrorResponse mErrorResponse);
    }

}
