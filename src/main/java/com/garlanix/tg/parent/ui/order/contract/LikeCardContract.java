/*
 * Defines the MVP pair for loading membership and discount card info: the presenter's
 * getVidCardInfo takes no arguments, and the view gets the outcome as a success flag, a
 * VipCardInfoBean and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.order.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.order.model.VipCardInfoBean;

/**
 * describe ：回传协议
 */

public interface LikeCardContract {
    interface Presenter extends BasePresenter<View> {

        //获取 会员卡，折扣卡信息
        void getVidCardInfo();
    }

    interface View extends BaseView {
        //获取 会员卡，折扣卡信息
        void getVidCardInfoFinish(boolean isSuccess, VipCardInfoBean vipCardInfoBean, ErrorResponse mErrorResponse);

    }

}
